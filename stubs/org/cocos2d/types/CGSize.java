// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.types;

public class CGSize {
	public float width, height;

	public static CGSize make(float width, float height) {
		CGSize s = new CGSize();
		s.width = width;
		s.height = height;
		return s;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
