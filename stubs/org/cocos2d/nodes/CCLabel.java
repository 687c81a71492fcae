// Stand-in for the cocos2d engine (not served by any registry), written from the game's calls.
package org.cocos2d.nodes;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/** A line of text whose size is measured in its font: a file under assets/, a named face, or the default. */
public class CCLabel extends CCNode {
	public enum TextAlignment {
		LEFT, CENTER, RIGHT
	}

	private final Paint paint = new Paint();
	private final CGSize dimensions;
	private String text;
	private ccColor3B color = ccColor3B.ccWHITE;

	private CCLabel(String text, CGSize dimensions, String font, float size) {
		this.dimensions = dimensions;
		setAnchorPoint(0.5f, 0.5f);
		paint.setTextSize(size);
		if (font.contains("."))
			paint.setTypeface(Typeface.createFromAsset(CCDirector.sharedDirector().getActivity().getAssets(), font));
		else if (font.length() > 0)
			paint.setTypeface(Typeface.create(font, Typeface.NORMAL));
		setString(text);
	}

	public static CCLabel makeLabel(String text, String font, float size) {
		return new CCLabel(text, null, font, size);
	}

	public static CCLabel makeLabel(String text, CGSize dimensions, TextAlignment alignment, String font, float size) {
		return new CCLabel(text, dimensions, font, size);
	}

	public void setString(String s) {
		text = s;
		Paint.FontMetrics metrics = paint.getFontMetrics();
		if (dimensions != null)
			setContentSize(dimensions);
		else
			setContentSize(paint.measureText(s), metrics.descent - metrics.ascent);
	}

	public void setColor(ccColor3B c) {
		color = c;
	}

	public ccColor3B getColor() {
		return color;
	}

	@Override
	public String toString() {
		return text;
	}
}
