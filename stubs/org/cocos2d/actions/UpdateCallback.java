// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.actions;

public interface UpdateCallback {
	void update(float d);
}
