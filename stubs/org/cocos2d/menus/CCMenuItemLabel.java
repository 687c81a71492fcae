// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;

public class CCMenuItemLabel extends CCMenuItem {
	private CCMenuItemLabel(CCLabel label, Object target, String selector) {
		super(target, selector);
		setContentSize(label.getContentSize());
		label.setPosition(getContentSize().width / 2, getContentSize().height / 2);
		addChild(label);
	}

	public static CCMenuItemLabel item(CCLabel label, Object target, String selector) {
		return new CCMenuItemLabel(label, target, selector);
	}
}
