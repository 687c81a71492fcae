// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction {
	protected CGPoint from, delta;
	private final CGPoint end;

	protected CCMoveTo(float d, CGPoint end) {
		super(d);
		this.end = end;
	}

	public static CCMoveTo action(float d, CGPoint end) {
		return new CCMoveTo(d, end);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		from = aTarget.getPosition();
		delta = CGPoint.ccp(end.x - from.x, end.y - from.y);
	}

	@Override
	public void update(float t) {
		target.setPosition(from.x + delta.x * t, from.y + delta.y * t);
	}
}
