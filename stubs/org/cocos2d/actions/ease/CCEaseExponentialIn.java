// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCEaseExponentialIn extends CCEaseAction {
	private CCEaseExponentialIn(CCIntervalAction other) {
		super(other);
	}

	public static CCEaseExponentialIn action(CCIntervalAction other) {
		return new CCEaseExponentialIn(other);
	}

	@Override
	protected float ease(float t) {
		return t == 0 ? 0 : (float) Math.pow(2, 10 * (t - 1));
	}
}
