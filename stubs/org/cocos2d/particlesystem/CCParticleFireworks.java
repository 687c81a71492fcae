// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.particlesystem;

public class CCParticleFireworks extends CCParticleSystem {
	private CCParticleFireworks() {
		super(1500);
	}

	public static CCParticleFireworks node() {
		return new CCParticleFireworks();
	}
}
