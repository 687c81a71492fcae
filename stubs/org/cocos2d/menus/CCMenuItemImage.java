// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

/** A button showing its normal image, or its selected one while pressed. */
public class CCMenuItemImage extends CCMenuItem {
	private final CCSprite normalImage, selectedImage;

	private CCMenuItemImage(CCSprite normal, CCSprite selected, Object target, String selector) {
		super(target, selector);
		normalImage = normal;
		selectedImage = selected;
		setContentSize(normal.getContentSize());
		for (CCSprite image : new CCSprite[] { normal, selected }) {
			image.setPosition(getContentSize().width / 2, getContentSize().height / 2);
			addChild(image);
		}
		unselected();
	}

	public static CCMenuItemImage item(CCSprite normal, CCSprite selected, CCSprite disabled, Object target,
			String selector) {
		return new CCMenuItemImage(normal, selected, target, selector);
	}

	@Override
	public void selected() {
		normalImage.setVisible(false);
		selectedImage.setVisible(true);
	}

	@Override
	public void unselected() {
		normalImage.setVisible(true);
		selectedImage.setVisible(false);
	}
}
