// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.opengl;

/** An image loaded by name; only its size is kept, as nothing is drawn. */
public class CCTexture2D {
	public final String name;
	public final float width, height;

	public CCTexture2D(String name, float width, float height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}
}
