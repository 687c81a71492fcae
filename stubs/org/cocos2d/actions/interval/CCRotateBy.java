// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCRotateBy extends CCIntervalAction {
	private final float angle;
	private float from;

	private CCRotateBy(float d, float angle) {
		super(d);
		this.angle = angle;
	}

	public static CCRotateBy action(float d, float angle) {
		return new CCRotateBy(d, angle);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		from = aTarget.getRotation();
	}

	@Override
	public void update(float t) {
		target.setRotation(from + angle * t);
	}
}
