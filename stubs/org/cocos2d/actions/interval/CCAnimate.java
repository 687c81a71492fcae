// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;

/** Shows an animation's frames on a sprite, evenly over the duration. */
public class CCAnimate extends CCIntervalAction {
	private final CCAnimation animation;
	private final boolean restoreOriginalFrame;
	private CCSpriteFrame original;

	private CCAnimate(float d, CCAnimation animation, boolean restoreOriginalFrame) {
		super(d);
		this.animation = animation;
		this.restoreOriginalFrame = restoreOriginalFrame;
	}

	public static CCAnimate action(float d, CCAnimation animation, boolean restoreOriginalFrame) {
		return new CCAnimate(d, animation, restoreOriginalFrame);
	}

	public static CCAnimate action(CCAnimation animation) {
		return action(animation.delay * animation.frames.size(), animation, true);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		original = ((CCSprite) aTarget).displayedFrame();
	}

	@Override
	public void update(float t) {
		int n = animation.frames.size();
		((CCSprite) target).setDisplayFrame(animation.frames.get(Math.min(n - 1, (int) (t * n))));
	}

	@Override
	public void stop() {
		if (restoreOriginalFrame)
			((CCSprite) target).setDisplayFrame(original);
	}
}
