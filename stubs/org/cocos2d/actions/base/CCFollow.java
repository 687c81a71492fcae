// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/** Moves its node so that the followed child stays at the centre of the screen. */
public class CCFollow extends CCAction {
	private final CCNode followed;

	private CCFollow(CCNode followed) {
		this.followed = followed;
	}

	public static CCFollow action(CCNode followed) {
		return new CCFollow(followed);
	}

	@Override
	public void step(float dt) {
		CGSize win = CCDirector.sharedDirector().winSize();
		CGPoint p = followed.getPosition();
		target.setPosition(win.width / 2 - p.x * target.getScaleX(), win.height / 2 - p.y * target.getScaleY());
	}

	@Override
	public boolean isDone() {
		return false;
	}
}
