// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.types;

public class CGRect {
	public CGPoint origin;
	public CGSize size;

	public static CGRect make(float x, float y, float width, float height) {
		return make(CGPoint.ccp(x, y), CGSize.make(width, height));
	}

	public static CGRect make(CGPoint origin, CGSize size) {
		CGRect r = new CGRect();
		r.origin = CGPoint.ccp(origin.x, origin.y);
		r.size = CGSize.make(size.width, size.height);
		return r;
	}

	public static boolean containsPoint(CGRect r, CGPoint p) {
		return p.x >= r.origin.x && p.y >= r.origin.y
				&& p.x <= r.origin.x + r.size.width && p.y <= r.origin.y + r.size.height;
	}

	/** True when b lies wholly inside a. */
	public static boolean containsRect(CGRect a, CGRect b) {
		return b.origin.x >= a.origin.x && b.origin.y >= a.origin.y
				&& b.origin.x + b.size.width <= a.origin.x + a.size.width
				&& b.origin.y + b.size.height <= a.origin.y + a.size.height;
	}

	public static boolean intersects(CGRect a, CGRect b) {
		return a.origin.x < b.origin.x + b.size.width && b.origin.x < a.origin.x + a.size.width
				&& a.origin.y < b.origin.y + b.size.height && b.origin.y < a.origin.y + a.size.height;
	}
}
