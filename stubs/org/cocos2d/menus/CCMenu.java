// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.menus;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/** Centred on the screen; its items are placed as offsets from it. */
public class CCMenu extends CCLayer {
	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items)
			menu.addChild(item);
		menu.setPosition(CCDirector.sharedDirector().winSize().width / 2, CCDirector.sharedDirector().winSize().height / 2);
		return menu;
	}

	/** The topmost visible, enabled item under a point on the screen, or null. */
	public CCMenuItem itemForTouch(CGPoint point) {
		ArrayList<CCNode> items = getChildren();
		for (int i = items.size() - 1; i >= 0; i--) {
			CCMenuItem item = (CCMenuItem) items.get(i);
			if (item.getVisible() && item.isEnabled() && CGRect.containsPoint(item.getWorldBox(), point))
				return item;
		}
		return null;
	}
}
