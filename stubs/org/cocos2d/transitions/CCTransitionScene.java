// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

/** Shown in place of its scene until its time is up; then the director shows the scene. */
public class CCTransitionScene extends CCScene {
	private final float duration;
	private final CCScene inScene;

	protected CCTransitionScene(float duration, CCScene inScene) {
		this.duration = duration;
		this.inScene = inScene;
	}

	@Override
	public void onEnter() {
		super.onEnter();
		schedule("finish", duration);
	}

	public void finish(float dt) {
		unschedule("finish");
		CCDirector.sharedDirector().replaceScene(inScene);
	}
}
