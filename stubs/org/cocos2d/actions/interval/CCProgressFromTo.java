// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.CCProgressTimer;

public class CCProgressFromTo extends CCIntervalAction {
	private final float from, to;

	private CCProgressFromTo(float d, float from, float to) {
		super(d);
		this.from = from;
		this.to = to;
	}

	public static CCProgressFromTo action(float d, float from, float to) {
		return new CCProgressFromTo(d, from, to);
	}

	@Override
	public void update(float t) {
		((CCProgressTimer) target).setPercentage(from + (to - from) * t);
	}
}
