// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

/** A sprite shown filled up to a percentage. */
public class CCProgressTimer extends CCSprite {
	private int type;
	private float percentage;

	private CCProgressTimer(CCTexture2D texture) {
		super(texture, CGRect.make(0, 0, texture.width, texture.height));
	}

	public static CCProgressTimer progress(String file) {
		return progress(CCTextureCache.sharedTextureCache().addImage(file));
	}

	public static CCProgressTimer progress(CCTexture2D texture) {
		return new CCProgressTimer(texture);
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	public float getPercentage() {
		return percentage;
	}
}
