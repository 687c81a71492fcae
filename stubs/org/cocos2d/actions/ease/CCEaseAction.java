// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

/** Runs another action with its time bent by an easing curve. */
public abstract class CCEaseAction extends CCIntervalAction {
	private final CCIntervalAction other;

	protected CCEaseAction(CCIntervalAction other) {
		super(other.getDuration());
		this.other = other;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		other.start(aTarget);
	}

	@Override
	public void stop() {
		other.stop();
	}

	@Override
	public void update(float t) {
		other.update(ease(t));
	}

	protected abstract float ease(float t);
}
