/*
 * Converts a "{{x,y},{w,h}}" string into a CGRect and prints its fields.
 */
package com.DraveVex;

import org.cocos2d.types.CGRect;

public class CGRectFromString {

	// Parses a rect written as "{{x,y},{width,height}}"
	public static CGRect CGRectFromString_(String rectString)
	{
		// Braces become spaces and commas split four fields, so "{{1,2},{3,4}}" gives origin 1,2
		// and size 3,4.
		String[] array=rectString.replace("{"," ").replace("}"," ").split(",");
		
		CGRect pt=CGRect.make(Float.parseFloat(array[0]), Float.parseFloat(array[1]), Float.parseFloat(array[2]), Float.parseFloat(array[3]));
		
		System.out.println( "star"+pt.origin.x+" "+pt.origin.y+" "+pt.size.width+" "+pt.size.height);
		return pt;

	}

	
}
