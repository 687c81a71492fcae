package com.DraveVex;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.android.Facebook;

/**
 * Started with the extra "text" to share; posts it as a status update through FacebookPost and
 * finishes.
 */
public class AndroidFacebookSample extends Activity {

	Facebook facebook = new Facebook();
	String text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		text = getIntent().getStringExtra("text");
		new FacebookPost(this).update();
		finish();
	}
}
