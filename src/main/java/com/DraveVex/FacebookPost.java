package com.DraveVex;

public class FacebookPost {
	
	AndroidFacebookSample midlet;
	
	
	/**
	 * Stores the given instance and does no other setup.
	 */
	public FacebookPost(AndroidFacebookSample midletInstance) {
		this.midlet = midletInstance;
	}
	
	public void update()
	{
	}
}
