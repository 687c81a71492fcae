// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCEaseExponentialOut extends CCEaseAction {
	private CCEaseExponentialOut(CCIntervalAction other) {
		super(other);
	}

	public static CCEaseExponentialOut action(CCIntervalAction other) {
		return new CCEaseExponentialOut(other);
	}

	@Override
	protected float ease(float t) {
		return t == 1 ? 1 : 1 - (float) Math.pow(2, -10 * t);
	}
}
