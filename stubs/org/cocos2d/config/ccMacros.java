// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.config;

public class ccMacros {
	public static float CC_RADIANS_TO_DEGREES(float radians) {
		return (float) Math.toDegrees(radians);
	}
}
