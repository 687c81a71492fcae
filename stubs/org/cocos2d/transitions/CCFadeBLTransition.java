// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCFadeBLTransition extends CCTransitionScene {
	private CCFadeBLTransition(float duration, CCScene scene) {
		super(duration, scene);
	}

	public static CCFadeBLTransition transition(float duration, CCScene scene) {
		return new CCFadeBLTransition(duration, scene);
	}
}
