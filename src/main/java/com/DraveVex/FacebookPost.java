package com.DraveVex;

import android.os.Bundle;

public class FacebookPost {
	
	AndroidFacebookSample midlet;
	
	
	/**
	 * Stores the given instance and does no other setup.
	 */
	public FacebookPost(AndroidFacebookSample midletInstance) {
		this.midlet = midletInstance;
	}
	
	/**
	 * Posts the text the activity was started with as a status update.
	 */
	public void update()
	{
		Bundle params = new Bundle();
		params.putString("message", midlet.text);
		midlet.facebook.request("me/feed", params, "POST");
	}
}
