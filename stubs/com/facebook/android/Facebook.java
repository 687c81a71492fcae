// Stand-in for the Facebook SDK (a sign-in service, not rebuilt): nothing leaves the machine;
// each status update is kept in posts.
package com.facebook.android;

import android.os.Bundle;

import java.util.ArrayList;

public class Facebook {
	public final ArrayList<String> posts = new ArrayList<String>();

	/** Posts parameters' "message" to graphPath and answers with the new post's id. */
	public String request(String graphPath, Bundle parameters, String httpMethod) {
		posts.add(parameters.getString("message"));
		return "{\"id\":\"" + posts.size() + "\"}";
	}
}
