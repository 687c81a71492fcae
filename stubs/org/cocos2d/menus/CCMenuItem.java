// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.menus;

import java.lang.reflect.Method;

import org.cocos2d.nodes.CCNode;

/** A button that calls its target's selector with itself when it is released. */
public class CCMenuItem extends CCNode {
	private final Object target;
	private final Method selector;
	private boolean enabled = true;

	protected CCMenuItem(Object target, String selector) {
		this.target = target;
		this.selector = selectorMethod(target, selector, Object.class);
		setAnchorPoint(0.5f, 0.5f);
	}

	public void setIsEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void selected() {
	}

	public void unselected() {
	}

	public void activate() {
		invoke(selector, target, this);
	}
}
