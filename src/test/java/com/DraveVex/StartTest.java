/*
 * Drives the real game activity inside Robolectric through the Host helpers, checking its window,
 * views, dialogs, audio and the layer on screen. Each test launches the game, then moves its clock
 * forward by whole seconds with Host.advance before asserting. Timing checks bracket a switch with
 * one advance just before it and one just after, so small drift in the load time still fails.
 */
package com.DraveVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.List;
import java.util.function.Function;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** J1: full screen, the GL view with the banner over it, the bar filling, the menu after 9 s. */
	@Test
	public void loadingSceneFillsItsBarAndShowsTheMenuAfterNineSeconds() {
		DraveVex game = Host.launch();
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof CCGLSurfaceView);
		assertSame(game.adView, content.getChildAt(1));
		assertTrue(Host.layer() instanceof TextureLoadingLayer);

		// Halfway through the nine-second load the bar should read about 50, within 2, which shows
		// it fills evenly.
		Host.advance(4.5);
		assertEquals(50, TextureLoadingLayer.fuelTimer.getPercentage(), 2);
		// At 8.8 s the textures are loaded but the scene has not switched yet; at 9.1 s the bar is
		// full and the menu is up.
		Host.advance(4.3);
		assertNotNull(TextureLoadingLayer.sprTigerTex);
		assertTrue(Host.layer() instanceof TextureLoadingLayer);
		Host.advance(0.3);
		assertEquals(100, TextureLoadingLayer.fuelTimer.getPercentage(), 0);
		assertTrue(Host.layer() instanceof Menu_Scene);
	}

	/** J1 on the small screens: the 480x320 art and a 25 s load. */
	@Test
	@Config(qualifiers = "w480dp-h320dp-land-mdpi")
	public void smallScreensLoadForTwentyFiveSeconds() {
		Host.launch();
		// The small-screen qualifier must pick the 480-wide fuel art.
		assertEquals("fuellevels_480.png", TextureLoadingLayer.fuelTimer.getTexture().name);
		// 24.8 s still loading and 25.2 s on the menu place the switch near 25 s.
		Host.advance(24.8);
		assertTrue(Host.layer() instanceof TextureLoadingLayer);
		Host.advance(0.4);
		assertTrue(Host.layer() instanceof Menu_Scene);
	}

	/** J17: Back asks to exit and the game stays; No goes on, Yes ends the process. */
	@Test
	public void backAsksToExit() {
		DraveVex game = Host.launch();
		// A full press and release goes through dispatchKeyEvent, as a device would send it.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(game.isFinishing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ARE YOU SURE YOU WANT TO EXIT?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The dialog closes only after a frame, and loading must still finish about 9 s in.
		Host.advance(0.1);
		assertFalse(dialog.isShowing());
		Host.advance(9.1);
		assertTrue(Host.layer() instanceof Menu_Scene);

		// The second press calls onKeyDown directly, so the dialog does not depend on the key-up.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.advance(0.1);
		// Yes kills the process instead of finishing the activity, so the check goes through
		// ShadowProcess.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	/** J17: the volume keys move the music stream. */
	@Test
	public void volumeKeysRaiseAndLowerTheMusic() {
		DraveVex game = Host.launch();
		AudioManager audio = game.getSystemService(AudioManager.class);
		// Starting at 5 keeps the volume away from both limits, so one step up reads 6 and two
		// steps down read 4.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	/** J17: pausing the activity stops the game and its music; resuming goes on. */
	@Test
	public void pausingTheActivityPausesTheDirectorAndTheSound() {
		// The activity is built by hand to keep its controller for pause and resume, and is stored
		// in Host.game for the Host helpers.
		ActivityController<DraveVex> controller = Robolectric.buildActivity(DraveVex.class).setup();
		Host.game = controller.get();
		Host.advance(9.1);
		assertTrue(Host.musicPlaying());
		controller.pause();
		assertFalse(Host.musicPlaying());
		// The logo moves by itself on the menu, so its height shows whether the director is
		// running.
		float logoY = ((Menu_Scene) Host.layer()).sprlogo.getPosition().y;
		// Five seconds pass while paused; after resume the logo must be where it was, and must
		// move only once time runs again.
		Host.advance(5);
		controller.resume();
		assertTrue(Host.musicPlaying());
		assertEquals(logoY, ((Menu_Scene) Host.layer()).sprlogo.getPosition().y, 0.01);
		Host.advance(1);
		assertTrue(((Menu_Scene) Host.layer()).sprlogo.getPosition().y != logoY);
	}

	/** J20: a drawable decoded at its own size and scaled. */
	@Test
	public void scaleDownScalesADrawable() {
		Host.launch();
		// The expected 36 by 18 follows from the icon's own pixel size and the two factors, so a
		// new icon drawable changes them.
		Bitmap icon = TextureLoadingLayer.scaleDown(R.drawable.icon, 0.5f, 0.25f, true);
		assertEquals(36, icon.getWidth());
		assertEquals(18, icon.getHeight());
	}

	/** J21: the banner shows on loading, level selection, sub menu and game over, and not elsewhere. */
	@Test
	public void bannerShowsOnlyOnSomeScreens() {
		DraveVex game = Host.launch();
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		Host.advance(9.1);
		Menu_Scene menu = (Menu_Scene) Host.layer();
		assertEquals(View.GONE, game.adView.getVisibility());
		Host.tap(menu.mnStartGame);
		// The 1.1 s advances leave time for the scene change before the banner is checked.
		Host.advance(1.1);
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		Host.tap(((Level_Selection_Scene) Host.layer()).mnLevel1);
		Host.advance(0.6);
		assertEquals(View.GONE, game.adView.getVisibility());
		// Host.toSubMenu is the Host helper that brings up the sub menu from the game scene.
		Host.toSubMenu((GameScene1) Host.layer());
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		Host.tap(((SubMenuScene) Host.layer()).mnMainMenu);
		Host.advance(0.1);
		assertEquals(View.GONE, game.adView.getVisibility());
		// Each of the four menu screens is opened, checked and popped, so the loop starts from the
		// menu every time.
		List<Function<Menu_Scene, CCNode>> screens = List.of(m -> m.MnInstruction, m -> m.mnAbout, m -> m.MnTopScore, m -> m.MnGlobalScore);
		for (Function<Menu_Scene, CCNode> screen : screens) {
			Host.tap(screen.apply((Menu_Scene) Host.layer()));
			Host.advance(1.1);
			assertEquals(View.GONE, game.adView.getVisibility());
			CCDirector.sharedDirector().popScene();
			Host.advance(0.1);
		}
		Host.tap(((Menu_Scene) Host.layer()).mnResume);
		Host.advance(0.1);
		((GameScene1) Host.layer()).levelcleared();
		Host.advance(0.1);
		assertEquals(View.VISIBLE, game.adView.getVisibility());
	}
}
