// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;

/** Overshoots the end and settles on it, with a period of 0.3. */
public class CCEaseElasticOut extends CCEaseAction {
	private CCEaseElasticOut(CCIntervalAction other) {
		super(other);
	}

	public static CCEaseElasticOut action(CCIntervalAction other) {
		return new CCEaseElasticOut(other);
	}

	@Override
	protected float ease(float t) {
		if (t == 0 || t == 1)
			return t;
		return (float) (Math.pow(2, -10 * t) * Math.sin((t - 0.075) * 2 * Math.PI / 0.3) + 1);
	}
}
