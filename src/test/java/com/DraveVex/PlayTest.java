package com.DraveVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.particlesystem.CCParticleFireworks;
import org.cocos2d.sound.SoundEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	static final float SF = 800 / 1024f;

	SensorManager sensors;
	Sensor accelerometer;

	/** The device's accelerometer, there before a scene that enables it registers for its readings. */
	@Before
	public void addAccelerometer() {
		sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
	}

	void tilt(float x, float y) {
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { x, y, 0 }).build());
	}

	static int fireworks(GameScene1 g) {
		int n = 0;
		for (CCNode child : g.BGLayer.getChildren())
			if (child instanceof CCParticleFireworks)
				n++;
		return n;
	}

	/** J4: aim, power, Shoot; the ball flies and rests, the stick and board come back; a drag pans.
	 * A level keeps its own gravity when the device tilts (J18). */
	@Test
	public void aShotIsAimedPoweredAndPlayed() {
		GameScene1 g = Host.startLevel(1);
		tilt(9.8f, 0);
		assertTrue(new Vector2(0, -20).epsilonEquals(g._world.getGravity(), 0.001f));
		assertEquals(120 * SF, g._ball.getPosition().x, 0.01);
		float boardY = g.powerboxnode.getPosition().y;
		Host.shoot(g, 30, 12);
		assertEquals(30, g.stick.getRotation(), 5);
		assertEquals(12, g.velmeter.getPercentage(), 0.5);
		assertFalse(g.stick.getVisible());
		Host.advance(0.4);
		assertNotSame(g.tigerfrms.get(0), g.sprTiger.displayedFrame());
		assertEquals(120 * SF, g._ball.getPosition().x, 0.01);
		Host.advance(0.5);
		assertEquals("Hits : 1/5", g.lblnofhits.toString());
		assertTrue(g._body.getLinearVelocity().len() > 0);
		assertTrue(Host.advanceUntil(20, () -> g.stick.getVisible()));
		assertTrue(g._ball.getPosition().x > 120 * SF + 20);
		Host.advance(1);
		assertEquals(boardY, g.powerboxnode.getPosition().y, 0.5);
		assertTrue(g.mnshoot.isEnabled());

		float x = g.MainLayer.getPosition().x;
		Host.drag(org.cocos2d.types.CGPoint.ccp(400, 100), org.cocos2d.types.CGPoint.ccp(300, 100));
		Host.advance(0.6);
		assertEquals(x - 150 * 0.625f, g.MainLayer.getPosition().x, 0.5);
	}

	/** J5 and J7: stars passed on the way score 10, 20, 30; the ball rests in the hole: fireworks, 500, game over 10 s later. */
	@Test
	public void starsAndTheHoleScore() {
		GameScene1 g = Host.startLevel(1);
		Host.shoot(g, 45, 80);
		assertTrue(Host.advanceUntil(30, () -> GameScene1.score >= 500));
		assertEquals(560, GameScene1.score);
		assertEquals(1, fireworks(g));
		assertTrue(Integer.parseInt(g.lblscore.toString().substring(8)) < 560);
		Host.advance(3);
		assertEquals("Score : 560", g.lblscore.toString());
		int taken = 0;
		for (CCNode star : g.BGLayer.getChild(555).getChildren())
			if (star.getTag() == 1000) {
				taken++;
				assertTrue(star.getPosition().y < 0);
			}
		assertEquals(3, taken);
		assertEquals(1, g.scoreraisevar);
		Host.advance(6.4);
		assertTrue(Host.layer() instanceof GameScene1);
		Host.advance(0.7);
		assertTrue(Host.layer() instanceof GameOverScene);
	}

	/** J6: a ball in the water splashes and goes back to where it last rested. */
	@Test
	public void waterSendsTheBallBack() {
		GameScene1 g = Host.startLevel(1);
		float restY = g._ball.getPosition().y;
		Host.shoot(g, 45, 30);
		assertTrue(Host.advanceUntil(6, () -> g.WavesGenerated));
		assertTrue(Host.advanceUntil(6, () -> !g.WavesGenerated));
		assertEquals(120 * SF, g._ball.getPosition().x, 0.01);
		assertEquals(restY, g._ball.getPosition().y, 0.5);
		assertTrue(Host.advanceUntil(3, () -> g.stick.getVisible()));
	}

	/** J6: on level 4 a flower swallows the ball; the other flower pops it out with its force. */
	@Test
	public void aFlowerSwallowsTheBallAndTheOtherPopsItOut() {
		GameScene1 g = Host.startLevel(4);
		Host.shoot(g, 45, 20);
		assertTrue(Host.advanceUntil(6, () -> g.ballcbf));
		Host.advance(0.5);
		assertEquals(0, g._ball.getOpacity());
		assertEquals(g.flower2.getPosition().x + 67 * 0.625f, g._ball.getPosition().x, 1);
		assertTrue(Host.advanceUntil(2, () -> g._ball.getOpacity() > 0));
		Vector2 v = g._body.getLinearVelocity();
		assertTrue(v.x > 5 && v.y > 5);
		assertTrue(Math.abs(g._ball.getPosition().x - (g.flower1.getPosition().x + 67 * SF)) < 20);
	}

	/** J9: pause freezes play and slides the panel out; again resumes; sound, Levels and Replay. */
	@Test
	public void pausePanelFreezesAndResumes() {
		GameScene1 g = Host.startLevel(1);
		Host.shoot(g, 45, 80);
		Host.advance(1.2);
		float x = g.pausesubmenunode.getPosition().x;
		Host.tap(g.btpause);
		Host.advance(0.2);
		assertTrue(GameScene1.paused);
		assertEquals(x + 120 * 0.625f, g.pausesubmenunode.getPosition().x, 0.01);
		float ballX = g._ball.getPosition().x;
		Host.advance(1);
		assertEquals(ballX, g._ball.getPosition().x, 0.001);

		Host.tap(g.btsound);
		assertTrue(SoundEngine.sharedEngine().isMute());
		Host.tap(g.btsound);
		assertFalse(SoundEngine.sharedEngine().isMute());

		Host.tap(g.btpause);
		Host.advance(0.2);
		assertFalse(GameScene1.paused);
		assertEquals(x, g.pausesubmenunode.getPosition().x, 0.01);
		assertTrue(g._ball.getPosition().x > ballX);

		Host.tap(g.btpause);
		Host.tap(g.btreplay);
		Host.advance(1.1);
		GameScene1 again = (GameScene1) Host.layer();
		assertNotSame(g, again);
		assertEquals(0, GameScene1.noofhits);
		assertTrue(Host.toSubMenu(again) instanceof SubMenuScene);
	}

	/** J18 and J19: in GameScene the platform falls, and the accelerometer sets that world's gravity. */
	@Test
	public void tiltSetsGravityAndThePlatformFalls() {
		Host.toMenu();
		CCDirector.sharedDirector().replaceScene(GameScene.scene(1));
		Host.advance(0.1);
		GameScene tilt = (GameScene) Host.layer();
		CCSprite platform = (CCSprite) tilt.getChildren().get(0);
		Host.advance(1);
		assertTrue(platform.getPosition().y < 90);
		Host.advance(3);
		float y = platform.getPosition().y;
		assertTrue(y > 0 && y < 20);
		tilt(0, 9);
		assertTrue(new Vector2(135, 0).epsilonEquals(tilt._world.getGravity(), 0.001f));
	}
}
