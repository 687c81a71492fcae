// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.layers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/** A screen-sized node placed by its corner that can take touches and the accelerometer. */
public class CCLayer extends CCNode {
	private boolean touchEnabled, accelerometerEnabled;
	private final SensorEventListener accelerometer = new SensorEventListener() {
		public void onSensorChanged(SensorEvent e) {
			ccAccelerometerChanged(e.values[0], e.values[1], e.values[2]);
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	public CCLayer() {
		relativeAnchorPoint = false;
		setAnchorPoint(0.5f, 0.5f);
		setContentSize(CCDirector.sharedDirector().winSize());
	}

	public static CCLayer node() {
		return new CCLayer();
	}

	/**
	 * Only stores the flag; cocos2d also registers the layer with its touch dispatcher while
	 * running.
	 */
	public void setIsTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	/**
	 * Read only at the next onEnter; cocos2d starts or stops sensing at once while running.
	 */
	public void setIsAccelerometerEnabled(boolean enabled) {
		accelerometerEnabled = enabled;
	}

	@Override
	public void onEnter() {
		super.onEnter();
		if (accelerometerEnabled)
			sensors().registerListener(accelerometer, sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public void onExit() {
		super.onExit();
		sensors().unregisterListener(accelerometer);
	}

	private SensorManager sensors() {
		return (SensorManager) CCDirector.sharedDirector().getActivity().getSystemService(Context.SENSOR_SERVICE);
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}

	public void ccAccelerometerChanged(float accelX, float accelY, float accelZ) {
	}
}
