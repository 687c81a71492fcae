// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions one after another; an instant one runs in the frame the one before it ends. */
public class CCSequence extends CCIntervalAction {
	private final CCFiniteTimeAction[] list;
	private int index;
	private boolean started;

	private CCSequence(CCFiniteTimeAction[] list) {
		super(0);
		this.list = list;
		for (CCFiniteTimeAction a : list)
			duration += a.getDuration();
	}

	public static CCSequence actions(CCFiniteTimeAction... list) {
		return new CCSequence(list);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		index = 0;
		started = false;
	}

	@Override
	public void step(float dt) {
		while (index < list.length) {
			CCFiniteTimeAction a = list[index];
			if (!started) {
				a.start(target);
				started = true;
			}
			a.step(dt);
			dt = 0;
			if (!a.isDone())
				return;
			a.stop();
			index++;
			started = false;
		}
	}

	@Override
	public boolean isDone() {
		return index >= list.length;
	}

	@Override
	public void update(float t) {
	}
}
