/*
 * Plays the menus through Host taps and clock advances. It covers sound toggles and Play on the
 * main menu, Continue back to a running level, the level locks on the selection screen, the pause
 * sub menu, the instructions tutorial, the local top scores and the about text. Assertions read
 * menu item visibility, SoundEngine's mute state, statics such as Menu_Scene.soundenabled and
 * GameScene1.totalscore, and label text through toString. A 1.1 s advance covers each scene
 * transition before Host.layer is read. Back returns the very same menu instance, checked with
 * assertSame.
 */
package com.DraveVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/** The texts of a node's labels, in order. */
	static List<String> texts(CCNode node) {
		// Skips non-label children and hidden labels, so a label made invisible drops out of the
		// list instead of showing as empty.
		List<String> texts = new ArrayList<String>();
		for (CCNode child : node.getChildren())
			if (child instanceof CCLabel && child.getVisible())
				texts.add(child.toString());
		return texts;
	}

	/** The image on a level button: its digit or the lock. */
	static CCTexture2D label(CCMenuItem level) {
		// Assumes the button's last child is the sprite drawn on top; textures are compared by
		// identity with the shared textures in TextureLoadingLayer.
		List<CCNode> children = level.getChildren();
		return ((CCSprite) children.get(children.size() - 1)).getTexture();
	}

	/** J2: sound off and on, then Play. */
	@Test
	public void mainMenuTogglesTheSoundAndOpensLevelSelection() {
		Menu_Scene menu = Host.toMenu();
		assertTrue(menu.mnStartGame.getVisible());
		assertFalse(menu.mnResume.getVisible());
		assertTrue(Host.musicPlaying());

		// mnSoundOn and mnSoundOff swap visibility, and each tap changes the mute state,
		// soundenabled and the music together.
		Host.tap(menu.mnSoundOn);
		assertTrue(SoundEngine.sharedEngine().isMute());
		assertFalse(Menu_Scene.soundenabled);
		assertFalse(Host.musicPlaying());
		assertTrue(menu.mnSoundOff.getVisible());
		Host.tap(menu.mnSoundOff);
		assertFalse(SoundEngine.sharedEngine().isMute());
		assertTrue(Menu_Scene.soundenabled);
		assertTrue(Host.musicPlaying());
		assertTrue(menu.mnSoundOn.getVisible());

		Host.tap(menu.mnStartGame);
		Host.advance(1.1);
		assertTrue(Host.layer() instanceof Level_Selection_Scene);
	}

	/** J2 and J10: Continue shows once a game was entered and returns to the game beneath. */
	@Test
	public void continueReturnsToTheGameBeneath() {
		GameScene1 level = Host.startLevel(1);
		SubMenuScene sub = Host.toSubMenu(level);
		// Leaving through the sub menu's main menu keeps the level alive: mnResume replaces
		// mnStartGame, and tapping it brings back the same GameScene1 instance.
		Host.tap(sub.mnMainMenu);
		Host.advance(0.1);
		Menu_Scene menu = (Menu_Scene) Host.layer();
		assertTrue(menu.mnResume.getVisible());
		assertFalse(menu.mnStartGame.getVisible());
		Host.tap(menu.mnResume);
		Host.advance(0.1);
		assertSame(level, Host.layer());
	}

	/** J3: with nothing saved only level 1 shows its digit; a locked level does nothing; Back returns. */
	@Test
	public void levelSelectionShowsLocksAndStartsUnlockedLevels() {
		Menu_Scene menu = Host.toMenu();
		Host.tap(menu.mnStartGame);
		Host.advance(1.1);
		Level_Selection_Scene levels = (Level_Selection_Scene) Host.layer();
		assertSame(TextureLoadingLayer.oneTex, label(levels.mnLevel1));
		// Children 1 to 9 of the menu are levels 2 to 10; with nothing saved, each shows lockTex.
		for (CCNode item : levels.LevelSelectionMenu.getChildren().subList(1, 10))
			assertSame(TextureLoadingLayer.lockTex, label((CCMenuItem) item));
		Host.tap(levels.mnLevel2);
		// A second after tapping locked level 2, the same selection layer is still running.
		Host.advance(1);
		assertSame(levels, Host.layer());
		Host.tap(levels.mnBack);
		assertSame(menu, Host.layer());

		// The selection layer is built anew on each Play, so unlocking level 10 here shows up as
		// its zeroTex button.
		Host.game.updateScoreLock(10);
		Host.tap(menu.mnStartGame);
		Host.advance(1.1);
		levels = (Level_Selection_Scene) Host.layer();
		assertSame(TextureLoadingLayer.zeroTex, label(levels.mnLevel10));
		Host.tap(levels.mnLevel10);
		Host.advance(0.6);
		assertEquals(10, GameScene1.level);
		assertTrue(Host.layer() instanceof GameScene1);
	}

	/** J10: the sub menu's New Game, sound and Continue. */
	@Test
	public void subMenuStartsANewGameAndTogglesTheSound() {
		GameScene1 level = Host.startLevel(1);
		// totalscore is set to a nonzero value so that New Game's reset to 0 can be seen.
		GameScene1.totalscore = 700;
		SubMenuScene sub = Host.toSubMenu(level);
		Host.tap(sub.mnSoundOn);
		assertTrue(SoundEngine.sharedEngine().isMute());
		assertTrue(sub.mnSoundOff.getVisible());
		Host.tap(sub.mnSoundOff);
		assertFalse(SoundEngine.sharedEngine().isMute());

		Host.tap(sub.mnContinue);
		Host.advance(0.1);
		assertSame(level, Host.layer());
		Host.tap(level.btsubmenu);
		Host.advance(1.1);
		Host.tap(((SubMenuScene) Host.layer()).mnNewGame);
		Host.advance(0.1);
		assertEquals(0, GameScene1.totalscore);
		Menu_Scene menu = (Menu_Scene) Host.layer();
		assertTrue(menu.mnStartGame.getVisible());
		// New Game also takes the main menu back to Start instead of Continue.
		assertFalse(menu.mnResume.getVisible());
	}

	/** J11: Next steps through angle, power and shoot; the hand and pointer move; Back returns. */
	@Test
	public void instructionsStepThroughTheTutorial() {
		Menu_Scene menu = Host.toMenu();
		Host.tap(menu.MnInstruction);
		Host.advance(1.1);
		InstructionScene inst = (InstructionScene) Host.layer();
		assertEquals("Swipe here to select angle.", inst.insttxt.toString());
		float pointer = inst.anglepointer.getRotation();
		Host.advance(0.5);
		// assertNotEquals with a delta of 1 requires the pointer to turn by more than one degree
		// in half a second, which shows it is animating.
		assertNotEquals(pointer, inst.anglepointer.getRotation(), 1);

		Host.tap(inst.mnnext);
		assertEquals("Now drag this to select velocity", inst.insttxt.toString());
		Host.advance(1);
		// Waits a second so the velocity fill is already moving before it is sampled.
		float fill = inst.velselector.getPercentage();
		Host.advance(0.5);
		assertNotEquals(fill, inst.velselector.getPercentage(), 1);
		Host.tap(inst.mnnext);
		assertEquals("Now Tap On Shoot Button to hit ball!!!", inst.insttxt.toString());
		Host.tap(inst.mnnext);
		// The third Next ends the tutorial and hides the Next button.
		assertEquals(" Good!!!! ", inst.insttxt.toString());
		assertFalse(inst.mnnext.getVisible());
		Host.tap(inst.mnBack);
		assertSame(menu, Host.layer());
	}

	/** J12: the five best saved totals, best first, numbered 1 to 5. */
	@Test
	public void topScoresShowTheFiveBestTotals() {
		Menu_Scene menu = Host.toMenu();
		// Six totals are saved and five are shown: sorted, 1200, 990, 800, 450 and 300 remain, and
		// 50 drops out.
		for (int total : new int[] { 300, 1200, 50, 800, 450, 990 })
			Host.game.updateScoreTop(total);
		Host.tap(menu.MnTopScore);
		Host.advance(1.1);
		List<String> shown = texts(topGlobalScene.sprdispbox);
		assertEquals(List.of("No.", "Score", "1", "1200", "2", "990", "3", "800", "4", "450", "5", "300"), shown);
	}

	/** J16: the twelve lines; Back returns. */
	@Test
	public void aboutShowsTwelveLines() {
		Menu_Scene menu = Host.toMenu();
		Host.tap(menu.mnAbout);
		Host.advance(1.1);
		AboutScene about = (AboutScene) Host.layer();
		// The visible labels must match AboutScene.about entry for entry, in order.
		assertEquals(List.of(AboutScene.about), texts(about.sprdispbox));
		Host.tap(about.mnBack);
		assertSame(menu, Host.layer());
	}
}
