// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
// Nothing is rendered: a frame loop on the main looper advances the running scene by the time
// that really passed on the host's clock, and the view's touches reach its layers and menus.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Nothing is drawn, unlike cocos2d's director, which also renders the scene each frame; this one
 * only advances it and routes touches.
 */
public class CCDirector {
	private static final CCDirector shared = new CCDirector();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		public void run() {
			mainLoop();
		}
	};
	private final ArrayList<CCScene> scenes = new ArrayList<CCScene>();
	private CCGLSurfaceView view;
	private CCScene runningScene, nextScene;
	private long interval = 16, lastFrame;
	private CCMenu touchedMenu;
	private CCMenuItem touchedItem;

	public static CCDirector sharedDirector() {
		return shared;
	}

	public void attachInView(CCGLSurfaceView v) {
		end();
		view = v;
	}

	public Activity getActivity() {
		return (Activity) view.getContext();
	}

	public CGSize winSize() {
		DisplayMetrics m = view.getResources().getDisplayMetrics();
		return CGSize.make(m.widthPixels, m.heightPixels);
	}

	/**
	 * Only flips y against the window height; cocos2d's version also turns the point for the
	 * device orientation, which this stub never keeps.
	 */
	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.ccp(p.x, winSize().height - p.y);
	}

	/**
	 * Ignored here, unlike cocos2d, where the orientation it sets also changes how points are
	 * converted.
	 */
	public void setDeviceOrientation(int orientation) {
	}

	/**
	 * Ignored here; cocos2d would draw a frame-rate counter on the screen.
	 */
	public void setDisplayFPS(boolean show) {
	}

	public void setAnimationInterval(double seconds) {
		interval = Math.max(1, Math.round(seconds * 1000));
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	// ---- scenes: a stack whose top is shown from the next frame on ----
	public void runWithScene(CCScene scene) {
		scenes.add(scene);
		show(scene);
	}

	public void replaceScene(CCScene scene) {
		scenes.set(scenes.size() - 1, scene);
		nextScene = scene;
	}

	public void pushScene(CCScene scene) {
		scenes.add(scene);
		nextScene = scene;
	}

	public void popScene() {
		scenes.remove(scenes.size() - 1);
		if (scenes.isEmpty())
			end();
		else
			nextScene = scenes.get(scenes.size() - 1);
	}

	private void show(CCScene scene) {
		if (runningScene != null)
			runningScene.onExit();
		runningScene = scene;
		touchedMenu = null;
		scene.onEnter();
		scene.onEnterTransitionDidFinish();
	}

	public void onPause() {
		handler.removeCallbacks(frame);
	}

	public void onResume() {
		handler.removeCallbacks(frame);
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, interval);
	}

	public void end() {
		handler.removeCallbacks(frame);
		if (runningScene != null)
			runningScene.onExit();
		runningScene = nextScene = null;
		scenes.clear();
	}

	private void mainLoop() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrame) / 1000f;
		lastFrame = now;
		if (nextScene != null) {
			CCScene scene = nextScene;
			nextScene = null;
			show(scene);
		}
		if (runningScene != null)
			runningScene.advanceFrame(dt);
		handler.postDelayed(frame, interval);
	}

	// ---- touches: a menu item under the finger takes the touch, else the touch-enabled layers ----
	public void onTouchEvent(MotionEvent event) {
		if (runningScene == null)
			return;
		CGPoint p = convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		ArrayList<CCLayer> layers = new ArrayList<CCLayer>();
		ArrayList<CCMenu> menus = new ArrayList<CCMenu>();
		collect(runningScene, true, layers, menus);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			touchedMenu = null;
			for (int i = menus.size() - 1; i >= 0 && touchedMenu == null; i--) {
				touchedItem = menus.get(i).itemForTouch(p);
				if (touchedItem != null) {
					touchedMenu = menus.get(i);
					touchedItem.selected();
				}
			}
		}
		if (touchedMenu == null) {
			for (CCLayer layer : layers) {
				if (action == MotionEvent.ACTION_DOWN)
					layer.ccTouchesBegan(event);
				else if (action == MotionEvent.ACTION_MOVE)
					layer.ccTouchesMoved(event);
				else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
					layer.ccTouchesEnded(event);
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			CCMenuItem item = touchedMenu.itemForTouch(p);
			if (item != touchedItem) {
				if (touchedItem != null)
					touchedItem.unselected();
				touchedItem = item;
				if (item != null)
					item.selected();
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			CCMenuItem item = touchedItem;
			touchedMenu = null;
			if (item != null) {
				item.unselected();
				if (action == MotionEvent.ACTION_UP)
					item.activate();
			}
		}
	}

	/** Touch-enabled layers, and the menus shown with all that hold them, in drawing order. */
	private static void collect(CCNode node, boolean shown, ArrayList<CCLayer> layers, ArrayList<CCMenu> menus) {
		shown = shown && node.getVisible();
		if (node instanceof CCMenu) {
			if (shown)
				menus.add((CCMenu) node);
			return;
		}
		if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
			layers.add((CCLayer) node);
		for (CCNode child : node.getChildren())
			collect(child, shown, layers, menus);
	}
}
