/*
 * Converts a "{x,y}" string into a CGPoint.
 */
package com.DraveVex;

import org.cocos2d.types.CGPoint;

public class CGPointFromString {

	// Parses a point written as "{x,y}"
	public static CGPoint CGPointFromString_(String pointString)
	{
		// Braces become spaces, which Float.parseFloat trims, so "{3,4}" gives 3 and 4.
		String[] array=pointString.replace("{"," ").replace("}"," ").split(",");
		
		return CGPoint.make(Float.parseFloat(array[0]), Float.parseFloat(array[1]));

	}

	
}
