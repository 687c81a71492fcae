// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.types;

public class CGPoint {
	public float x, y;

	public static CGPoint ccp(float x, float y) {
		CGPoint p = new CGPoint();
		p.x = x;
		p.y = y;
		return p;
	}

	public static CGPoint make(float x, float y) {
		return ccp(x, y);
	}

	public static CGPoint zero() {
		return ccp(0, 0);
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
