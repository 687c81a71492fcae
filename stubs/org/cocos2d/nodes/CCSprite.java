// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/** An image, or a rect of one, anchored at its centre. */
public class CCSprite extends CCNode {
	public boolean flipX_, flipY_;
	private CCSpriteFrame frame;

	protected CCSprite(CCTexture2D texture, CGRect rect) {
		setAnchorPoint(0.5f, 0.5f);
		setDisplayFrame(CCSpriteFrame.frame(texture, rect, CGPoint.zero()));
	}

	public static CCSprite sprite(String file) {
		return sprite(CCTextureCache.sharedTextureCache().addImage(file));
	}

	public static CCSprite sprite(CCTexture2D texture) {
		return new CCSprite(texture, CGRect.make(0, 0, texture.width, texture.height));
	}

	public static CCSprite sprite(CCSpriteSheet sheet, CGRect rect) {
		return new CCSprite(sheet.getTexture(), rect);
	}

	public void setDisplayFrame(CCSpriteFrame f) {
		frame = f;
		setContentSize(f.rect.size);
	}

	public CCSpriteFrame displayedFrame() {
		return frame;
	}

	public CCTexture2D getTexture() {
		return frame.texture;
	}

	public void setFlipX(boolean flip) {
		flipX_ = flip;
	}

	public void setFlipY(boolean flip) {
		flipY_ = flip;
	}
}
