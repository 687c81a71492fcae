// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.particlesystem;

public class CCParticleFlower extends CCParticleSystem {
	private CCParticleFlower(int totalParticles) {
		super(totalParticles);
	}

	public static CCParticleFlower node(int totalParticles) {
		return new CCParticleFlower(totalParticles);
	}
}
