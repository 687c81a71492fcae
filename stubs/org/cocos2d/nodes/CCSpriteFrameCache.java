// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.nodes;

import java.util.HashMap;

public class CCSpriteFrameCache {
	private static final CCSpriteFrameCache shared = new CCSpriteFrameCache();
	private final HashMap<String, CCSpriteFrame> frames = new HashMap<String, CCSpriteFrame>();

	public static CCSpriteFrameCache sharedSpriteFrameCache() {
		return shared;
	}

	public void addSpriteFrame(CCSpriteFrame frame, String name) {
		frames.put(name, frame);
	}

	public CCSpriteFrame spriteFrameByName(String name) {
		return frames.get(name);
	}
}
