// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCEaseBounceIn extends CCEaseAction {
	private CCEaseBounceIn(CCIntervalAction other) {
		super(other);
	}

	public static CCEaseBounceIn action(CCIntervalAction other) {
		return new CCEaseBounceIn(other);
	}

	@Override
	protected float ease(float t) {
		float u = 1 - t, out;
		if (u < 1 / 2.75f)
			out = 7.5625f * u * u;
		else if (u < 2 / 2.75f)
			out = 7.5625f * (u -= 1.5f / 2.75f) * u + 0.75f;
		else if (u < 2.5f / 2.75f)
			out = 7.5625f * (u -= 2.25f / 2.75f) * u + 0.9375f;
		else
			out = 7.5625f * (u -= 2.625f / 2.75f) * u + 0.984375f;
		return 1 - out;
	}
}
