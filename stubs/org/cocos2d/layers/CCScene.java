// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/** The root of what the director shows, placed by its corner and as large as the screen. */
public class CCScene extends CCNode {
	public CCScene() {
		relativeAnchorPoint = false;
		setAnchorPoint(0.5f, 0.5f);
		setContentSize(CCDirector.sharedDirector().winSize());
	}

	public static CCScene node() {
		return new CCScene();
	}
}
