package com.DraveVex;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.cocos2d.utils.PlistParser;

/**
 * Bodies made in a body editor, read from a plist in assets/: under "bodies", each name holds
 * "fixtures", and each fixture its density, friction, restitution, isSensor and "polygons", lists
 * of "{x,y}" points in pixels of the 1024-wide design.
 */
public class GB2ShapeCache {

	static GB2ShapeCache shared;

	HashMap<String, ArrayList<Object>> bodies = new HashMap<String, ArrayList<Object>>();

	public static GB2ShapeCache sharedShapeCache()
	{
		if(shared == null)
			shared = new GB2ShapeCache();
		return shared;
	}

	@SuppressWarnings("unchecked")
	public void addShapesWithFile(String plist)
	{
		HashMap<String, Object> list = (HashMap<String, Object>) PlistParser.parse(plist).get("bodies");
		for(Map.Entry<String, Object> body : list.entrySet())
			bodies.put(body.getKey(), (ArrayList<Object>) ((HashMap<String, Object>) body.getValue()).get("fixtures"));
	}

	/**
	 * Adds the named body's fixtures to body, in metres at the game's PTM ratio, scaled like the
	 * rest of the level by the screen width over 1024, so design x = 1024 lands at the screen's edge.
	 */
	@SuppressWarnings("unchecked")
	public void addFixturesToBody(Body body, String name)
	{
		float scale = CCDirector.sharedDirector().winSize().width / 1024 / GameScene1.PTM_RATIO;
		for(Object entry : bodies.get(name))
		{
			HashMap<String, Object> fixture = (HashMap<String, Object>) entry;
			FixtureDef def = new FixtureDef();
			def.density = ((Number) fixture.get("density")).floatValue();
			def.friction = ((Number) fixture.get("friction")).floatValue();
			def.restitution = ((Number) fixture.get("restitution")).floatValue();
			def.isSensor = (Boolean) fixture.get("isSensor");
			for(Object polygon : (ArrayList<Object>) fixture.get("polygons"))
			{
				ArrayList<Object> points = (ArrayList<Object>) polygon;
				float[] vertices = new float[points.size() * 2];
				for(int i = 0; i < points.size(); i++)
				{
					CGPoint p = CGPointFromString.CGPointFromString_((String) points.get(i));
					vertices[2 * i] = p.x * scale;
					vertices[2 * i + 1] = p.y * scale;
				}
				PolygonShape shape = new PolygonShape();
				shape.set(vertices);
				def.shape = shape;
				body.createFixture(def);
				shape.dispose();
			}
		}
	}
}
