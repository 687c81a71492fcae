// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCFadeTRTransition extends CCTransitionScene {
	private CCFadeTRTransition(float duration, CCScene scene) {
		super(duration, scene);
	}

	public static CCFadeTRTransition transition(float duration, CCScene scene) {
		return new CCFadeTRTransition(duration, scene);
	}
}
