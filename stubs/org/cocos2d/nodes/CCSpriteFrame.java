// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCSpriteFrame {
	public final CCTexture2D texture;
	public final CGRect rect;

	private CCSpriteFrame(CCTexture2D texture, CGRect rect, CGPoint offset) {
		this.texture = texture;
		this.rect = rect;
	}

	public static CCSpriteFrame frame(CCTexture2D texture, CGRect rect, CGPoint offset) {
		return new CCSpriteFrame(texture, rect, offset);
	}
}
