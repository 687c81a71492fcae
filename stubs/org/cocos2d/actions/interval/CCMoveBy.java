// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCMoveTo {
	private final CGPoint by;

	private CCMoveBy(float d, CGPoint by) {
		super(d, by);
		this.by = by;
	}

	public static CCMoveBy action(float d, CGPoint by) {
		return new CCMoveBy(d, by);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		delta = CGPoint.ccp(by.x, by.y);
	}
}
