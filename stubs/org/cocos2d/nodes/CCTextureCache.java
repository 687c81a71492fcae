// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

/** Loads each image from assets/ once, by name, taking its size from the decoded image. */
public class CCTextureCache {
	private static final CCTextureCache shared = new CCTextureCache();
	private final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		return shared;
	}

	public CCTexture2D addImage(String name) {
		CCTexture2D tex = textures.get(name);
		if (tex == null) {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(name)) {
				BitmapFactory.decodeStream(in, null, bounds);
			} catch (IOException e) {
				throw new IllegalArgumentException("no image " + name, e);
			}
			tex = new CCTexture2D(name, bounds.outWidth, bounds.outHeight);
			textures.put(name, tex);
		}
		return tex;
	}
}
