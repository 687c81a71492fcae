// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CCBezierConfig;
import org.cocos2d.types.CGPoint;

/** Moves along a cubic curve whose points are offsets from where the node starts. */
public class CCBezierBy extends CCIntervalAction {
	private final CCBezierConfig config;
	private CGPoint from;

	private CCBezierBy(float d, CCBezierConfig config) {
		super(d);
		this.config = config;
	}

	public static CCBezierBy action(float d, CCBezierConfig config) {
		return new CCBezierBy(d, config);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		from = aTarget.getPosition();
	}

	@Override
	public void update(float t) {
		target.setPosition(from.x + at(config.controlPoint_1.x, config.controlPoint_2.x, config.endPosition.x, t),
				from.y + at(config.controlPoint_1.y, config.controlPoint_2.y, config.endPosition.y, t));
	}

	private static float at(float c1, float c2, float end, float t) {
		float u = 1 - t;
		return 3 * u * u * t * c1 + 3 * u * t * t * c2 + t * t * t * end;
	}

	/** The same curve run backwards, ending where this one starts. */
	public CCBezierBy reverse() {
		CCBezierConfig r = new CCBezierConfig();
		CGPoint end = config.endPosition;
		r.controlPoint_1 = CGPoint.ccp(config.controlPoint_2.x - end.x, config.controlPoint_2.y - end.y);
		r.controlPoint_2 = CGPoint.ccp(config.controlPoint_1.x - end.x, config.controlPoint_1.y - end.y);
		r.endPosition = CGPoint.ccp(-end.x, -end.y);
		return new CCBezierBy(duration, r);
	}
}
