// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.types;

public class CCBezierConfig {
	public CGPoint controlPoint_1, controlPoint_2, endPosition;
}
