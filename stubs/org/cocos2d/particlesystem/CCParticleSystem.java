// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.particlesystem;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor4F;

/** Keeps an emitter's settings; nothing is drawn. With auto-remove it leaves its parent when its duration ends. */
public class CCParticleSystem extends CCNode {
	public final int totalParticles;
	public CCTexture2D texture;
	public float startSize, startSizeVar, endSize, emissionRate, life, speed, angle, angleVar;
	public float duration = -1, elapsed;
	public boolean autoRemoveOnFinish;
	public CGPoint gravity = CGPoint.zero();
	public ccColor4F startColor, startColorVar, endColor, endColorVar;

	protected CCParticleSystem(int totalParticles) {
		this.totalParticles = totalParticles;
	}

	@Override
	protected void advanceFrame(float dt) {
		super.advanceFrame(dt);
		elapsed += dt;
		// The node leaves its parent as soon as elapsed time reaches the duration; cocos2d's
		// emitter waits until its last live particles have died.
		if (autoRemoveOnFinish && duration >= 0 && elapsed >= duration && getParent() != null)
			getParent().removeChild(this, true);
	}

	public void setTexture(CCTexture2D t) {
		texture = t;
	}

	public void setStartSize(float v) {
		startSize = v;
	}

	public void setStartSizeVar(float v) {
		startSizeVar = v;
	}

	public void setEndSize(float v) {
		endSize = v;
	}

	public void setEmissionRate(float v) {
		emissionRate = v;
	}

	public void setDuration(float v) {
		duration = v;
	}

	public void setAutoRemoveOnFinish(boolean v) {
		autoRemoveOnFinish = v;
	}

	public void setLife(float v) {
		life = v;
	}

	public void setGravity(CGPoint v) {
		gravity = v;
	}

	public void setSpeed(float v) {
		speed = v;
	}

	public void setAngle(float v) {
		angle = v;
	}

	public void setAngleVar(float v) {
		angleVar = v;
	}

	public void setStartColor(ccColor4F v) {
		startColor = v;
	}

	public void setStartColorVar(ccColor4F v) {
		startColorVar = v;
	}

	public void setEndColor(ccColor4F v) {
		endColor = v;
	}

	public void setEndColorVar(ccColor4F v) {
		endColorVar = v;
	}
}
