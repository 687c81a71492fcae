package com.DraveVex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.robolectric.Robolectric;

/** Starts the game in its host and plays it as a user does: the clock, touches on the GL view. */
class Host {
	static DraveVex game;

	/** DraveVex launched as its users launch it, with the game's own statics as a new process has them. */
	static DraveVex launch() {
		SoundEngine.sharedEngine().unmute();
		Menu_Scene.soundenabled = false;
		GameScene1.totalscore = 0;
		game = Robolectric.buildActivity(DraveVex.class).setup().get();
		return game;
	}

	/** Launches and waits through the loading scene to the main menu. */
	static Menu_Scene toMenu() {
		launch();
		advance(9.1);
		return (Menu_Scene) layer();
	}

	/** From the main menu: Play, then level n (unlocked first if it is locked), until the ball rests. */
	static GameScene1 startLevel(int n) {
		Menu_Scene menu = toMenu();
		game.getSharedLock();
		game.updateScoreLock(n);
		tap(menu.mnStartGame);
		advance(1.1);
		tap(((Level_Selection_Scene) layer()).LevelSelectionMenu.getChildren().get(n - 1));
		advance(0.6);
		GameScene1 level = (GameScene1) layer();
		advanceUntil(10, () -> level.stick.getVisible());
		advance(0.6);
		return level;
	}

	/** The pause panel's Levels button, until the sub menu shows. */
	static SubMenuScene toSubMenu(GameScene1 g) {
		tap(g.btpause);
		tap(g.btsubmenu);
		advance(1.1);
		return (SubMenuScene) layer();
	}

	/** Aims by a drag in the angle box, sets the power by a drag in the power box, taps Shoot. */
	static void shoot(GameScene1 g, double angle, double power) {
		CGPoint base = g.anglepointer.convertToWorldSpace(0, 0);
		CGPoint aim = CGPoint.ccp(base.x + (float) (40 * Math.sin(Math.toRadians(angle))),
				base.y + (float) (40 * Math.cos(Math.toRadians(angle))));
		drag(aim, aim);
		CGPoint pw = g.selbox2.convertToWorldSpace(65, (float) power + 25);
		drag(pw, pw);
		tap(g.mnshoot);
	}

	/** Whether the sound engine, a device stand-in, has music playing. */
	static boolean musicPlaying() {
		try {
			java.lang.reflect.Field playing = SoundEngine.class.getDeclaredField("musicPlaying");
			playing.setAccessible(true);
			return playing.getBoolean(SoundEngine.sharedEngine());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void advance(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Runs the clock until the condition holds; false if it does not within the time given. */
	static boolean advanceUntil(double maxSeconds, BooleanSupplier condition) {
		for (double t = 0; t < maxSeconds; t += 0.1) {
			if (condition.getAsBoolean())
				return true;
			advance(0.1);
		}
		return condition.getAsBoolean();
	}

	/** The running scene's layer. */
	static CCNode layer() {
		java.util.ArrayList<CCNode> children = CCDirector.sharedDirector().getRunningScene().getChildren();
		return children.get(children.size() - 1);
	}

	static void tap(CCNode node) {
		CGRect box = node.getWorldBox();
		CGPoint p = CGPoint.ccp(box.origin.x + box.size.width / 2, box.origin.y + box.size.height / 2);
		touch(MotionEvent.ACTION_DOWN, p);
		touch(MotionEvent.ACTION_UP, p);
		advance(0.15);
	}

	/** A finger put down at from and moved to to, both in GL coordinates. */
	static void drag(CGPoint from, CGPoint to) {
		touch(MotionEvent.ACTION_DOWN, from);
		touch(MotionEvent.ACTION_MOVE, to);
		touch(MotionEvent.ACTION_UP, to);
	}

	static void touch(int action, CGPoint gl) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, gl.x, view.getHeight() - gl.y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}
}
