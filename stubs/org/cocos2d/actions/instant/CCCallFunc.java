// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.instant;

import java.lang.reflect.Method;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

/** Calls a public method of its target, found by name, when it is reached. */
public class CCCallFunc extends CCIntervalAction {
	private final Object callee;
	private final Method method;

	private CCCallFunc(Object callee, String selector) {
		super(0);
		this.callee = callee;
		this.method = CCNode.selectorMethod(callee, selector);
	}

	public static CCCallFunc action(Object target, String selector) {
		return new CCCallFunc(target, selector);
	}

	@Override
	public void update(float t) {
		CCNode.invoke(method, callee);
	}
}
