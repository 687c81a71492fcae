// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
// Sound is a device: this engine keeps what is playing, paused, muted and its volume, and
// plays nothing aloud.
package org.cocos2d.sound;

import android.content.Context;

public class SoundEngine {
	private static final SoundEngine shared = new SoundEngine();
	private int music;
	private boolean musicPlaying, mute;
	private float volume = 1;

	public static SoundEngine sharedEngine() {
		return shared;
	}

	public void preloadEffect(Context context, int id) {
	}

	public void playEffect(Context context, int id) {
	}

	public void preloadSound(Context context, int id) {
	}

	/** Starts a track from its beginning; the game's tracks always loop. */
	public void playSound(Context context, int id, boolean loop) {
		music = id;
		musicPlaying = true;
	}

	public void pauseSound() {
		musicPlaying = false;
	}

	public void resumeSound() {
		musicPlaying = music != 0;
	}

	public void mute() {
		mute = true;
	}

	public void unmute() {
		mute = false;
	}

	public boolean isMute() {
		return mute;
	}

	public void setSoundVolume(Float v) {
		volume = v;
	}
}
