// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

/** A node whose child sprites all cut their rects from one texture. */
public class CCSpriteSheet extends CCNode {
	private final CCTexture2D texture;

	private CCSpriteSheet(CCTexture2D texture) {
		this.texture = texture;
	}

	public static CCSpriteSheet spriteSheet(CCTexture2D texture, int capacity) {
		return new CCSpriteSheet(texture);
	}

	public CCTexture2D getTexture() {
		return texture;
	}
}
