// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private final CCIntervalAction other;

	private CCRepeatForever(CCIntervalAction other) {
		this.other = other;
	}

	public static CCRepeatForever action(CCIntervalAction other) {
		return new CCRepeatForever(other);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		other.start(aTarget);
	}

	@Override
	public void step(float dt) {
		other.step(dt);
		if (other.isDone()) {
			other.stop();
			other.start(target);
		}
	}

	@Override
	public boolean isDone() {
		return false;
	}
}
