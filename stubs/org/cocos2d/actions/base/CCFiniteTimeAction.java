// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.base;

public abstract class CCFiniteTimeAction extends CCAction {
	protected float duration;

	public float getDuration() {
		return duration;
	}
}
