// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** Something done to a node frame by frame until it is done. */
public abstract class CCAction {
	protected CCNode target;

	public void start(CCNode aTarget) {
		target = aTarget;
	}

	public void stop() {
	}

	public abstract void step(float dt);

	public abstract boolean isDone();
}
