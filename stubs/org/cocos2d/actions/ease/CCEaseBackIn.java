// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;

/** Pulls back a little before moving to the end. */
public class CCEaseBackIn extends CCEaseAction {
	private CCEaseBackIn(CCIntervalAction other) {
		super(other);
	}

	public static CCEaseBackIn action(CCIntervalAction other) {
		return new CCEaseBackIn(other);
	}

	@Override
	protected float ease(float t) {
		float s = 1.70158f;
		return t * t * ((s + 1) * t - s);
	}
}
