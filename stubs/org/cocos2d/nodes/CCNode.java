// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
// It draws nothing; it keeps the scene graph, runs scheduled selectors and actions each frame
// and maps points between node spaces.
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	private static class Timer {
		String name;
		Method method;
		UpdateCallback callback;
		float interval, elapsed;
	}

	private CCNode parent;
	private final ArrayList<CCNode> children = new ArrayList<CCNode>();
	private final ArrayList<CCAction> actions = new ArrayList<CCAction>();
	private final ArrayList<Timer> timers = new ArrayList<Timer>();
	private CGPoint position = CGPoint.zero(), anchorPoint = CGPoint.zero();
	private CGSize contentSize = CGSize.make(0, 0);
	private float scaleX = 1, scaleY = 1, rotation;
	private boolean visible = true, running, frozen;
	private int zOrder, tag = -1, opacity = 255;
	/** Sprites and items turn about their anchor; layers, scenes and menus are placed by their corner. */
	protected boolean relativeAnchorPoint = true;

	public static CCNode node() {
		return new CCNode();
	}

	// ---- children ----
	public CCNode addChild(CCNode child) {
		return addChild(child, 0, child.tag);
	}

	public CCNode addChild(CCNode child, int z) {
		return addChild(child, z, child.tag);
	}

	public CCNode addChild(CCNode child, int z, int aTag) {
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z)
			i++;
		children.add(i, child);
		child.zOrder = z;
		child.tag = aTag;
		child.parent = this;
		if (running)
			child.onEnter();
		return this;
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (children.remove(child)) {
			if (running)
				child.onExit();
			// Cleanup here only stops this child's actions; cocos2d's cleanup also unschedules its
			// selectors and does the same for every node below it.
			if (cleanup)
				child.stopAllActions();
			child.parent = null;
		}
	}

	public CCNode getChild(int aTag) {
		for (CCNode c : children)
			if (c.tag == aTag)
				return c;
		return null;
	}

	public ArrayList<CCNode> getChildren() {
		return new ArrayList<CCNode>(children);
	}

	public CCNode getParent() {
		return parent;
	}

	// ---- properties ----
	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position.x, position.y);
	}

	public void setAnchorPoint(CGPoint p) {
		setAnchorPoint(p.x, p.y);
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint = CGPoint.ccp(x, y);
	}

	public void setContentSize(CGSize s) {
		setContentSize(s.width, s.height);
	}

	public void setContentSize(float w, float h) {
		contentSize = CGSize.make(w, h);
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize.width, contentSize.height);
	}

	public void setScale(float s) {
		scaleX = scaleY = s;
	}

	public float getScale() {
		return scaleX;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public float getScaleY() {
		return scaleY;
	}

	/** Degrees, clockwise. */
	public void setRotation(float r) {
		rotation = r;
	}

	public float getRotation() {
		return rotation;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setTag(int t) {
		tag = t;
	}

	public int getTag() {
		return tag;
	}

	public void setOpacity(int o) {
		opacity = o;
	}

	public int getOpacity() {
		return opacity;
	}

	// ---- life cycle ----
	public void onEnter() {
		running = true;
		for (CCNode c : getChildren())
			c.onEnter();
	}

	public void onEnterTransitionDidFinish() {
		for (CCNode c : getChildren())
			c.onEnterTransitionDidFinish();
	}

	public void onExit() {
		running = false;
		for (CCNode c : getChildren())
			c.onExit();
	}

	// ---- actions and scheduler ----
	public CCAction runAction(CCAction action) {
		action.start(this);
		actions.add(action);
		return action;
	}

	public void stopAllActions() {
		actions.clear();
	}

	public void schedule(String selector) {
		schedule(selector, 0);
	}

	public void schedule(String selector, float interval) {
		unschedule(selector);
		Timer t = new Timer();
		t.name = selector;
		t.method = selectorMethod(this, selector, float.class);
		t.interval = interval;
		timers.add(t);
	}

	public void schedule(UpdateCallback callback) {
		Timer t = new Timer();
		t.callback = callback;
		timers.add(t);
	}

	public void unschedule(String selector) {
		for (Timer t : new ArrayList<Timer>(timers))
			if (selector.equals(t.name))
				timers.remove(t);
	}

	public void unscheduleAllSelectors() {
		timers.clear();
	}

	public void pauseSchedulerAndActions() {
		frozen = true;
	}

	public void resumeSchedulerAndActions() {
		frozen = false;
	}

	/** One frame for this node and those below it: its selectors, then its actions. */
	protected void advanceFrame(float dt) {
		if (!frozen) {
			for (Timer t : new ArrayList<Timer>(timers)) {
				if (!timers.contains(t))
					continue;
				t.elapsed += dt;
				if (t.elapsed < t.interval)
					continue;
				float elapsed = t.interval > 0 ? t.elapsed : dt;
				t.elapsed = 0;
				if (t.callback != null)
					t.callback.update(elapsed);
				else
					invoke(t.method, this, elapsed);
			}
			for (CCAction a : new ArrayList<CCAction>(actions)) {
				if (!actions.contains(a))
					continue;
				a.step(dt);
				if (a.isDone() && actions.remove(a))
					a.stop();
			}
		}
		for (CCNode c : getChildren())
			if (c.parent == this)
				c.advanceFrame(dt);
	}

	/** A public method of target by name, as the selectors and CCCallFunc name them. */
	public static Method selectorMethod(Object target, String name, Class<?>... params) {
		try {
			return target.getClass().getMethod(name, params);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("no selector " + name, e);
		}
	}

	public static void invoke(Method m, Object target, Object... args) {
		try {
			m.invoke(target, args);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	// ---- spaces ----
	private CGPoint toParent(float x, float y) {
		float ax = anchorPoint.x * contentSize.width, ay = anchorPoint.y * contentSize.height;
		x = (x - ax) * scaleX;
		y = (y - ay) * scaleY;
		double r = Math.toRadians(rotation);
		float c = (float) Math.cos(r), s = (float) Math.sin(r);
		float px = x * c + y * s + position.x, py = -x * s + y * c + position.y;
		return relativeAnchorPoint ? CGPoint.ccp(px, py) : CGPoint.ccp(px + ax, py + ay);
	}

	private CGPoint fromParent(float x, float y) {
		float ax = anchorPoint.x * contentSize.width, ay = anchorPoint.y * contentSize.height;
		x -= position.x;
		y -= position.y;
		if (!relativeAnchorPoint) {
			x -= ax;
			y -= ay;
		}
		double r = Math.toRadians(rotation);
		float c = (float) Math.cos(r), s = (float) Math.sin(r);
		return CGPoint.ccp((x * c - y * s) / scaleX + ax, (x * s + y * c) / scaleY + ay);
	}

	public CGPoint convertToWorldSpace(float x, float y) {
		CGPoint p = CGPoint.ccp(x, y);
		for (CCNode n = this; n != null; n = n.parent)
			p = n.toParent(p.x, p.y);
		return p;
	}

	public CGPoint convertToNodeSpace(CGPoint world) {
		CGPoint p = parent == null ? world : parent.convertToNodeSpace(world);
		return fromParent(p.x, p.y);
	}

	public CGPoint convertToNodeSpaceAR(float x, float y) {
		CGPoint p = convertToNodeSpace(CGPoint.ccp(x, y));
		return CGPoint.ccp(p.x - anchorPoint.x * contentSize.width, p.y - anchorPoint.y * contentSize.height);
	}

	/** The node's rectangle in its parent's space. */
	public CGRect getBoundingBox() {
		return bounds(false);
	}

	/** The node's rectangle on the screen. */
	public CGRect getWorldBox() {
		return bounds(true);
	}

	private CGRect bounds(boolean world) {
		float[] xs = { 0, contentSize.width, 0, contentSize.width };
		float[] ys = { 0, 0, contentSize.height, contentSize.height };
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int i = 0; i < 4; i++) {
			CGPoint p = world ? convertToWorldSpace(xs[i], ys[i]) : toParent(xs[i], ys[i]);
			minX = Math.min(minX, p.x);
			minY = Math.min(minY, p.y);
			maxX = Math.max(maxX, p.x);
			maxY = Math.max(maxY, p.y);
		}
		return CGRect.make(minX, minY, maxX - minX, maxY - minY);
	}
}
