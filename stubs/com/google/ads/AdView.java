// Stand-in for the old AdMob banner SDK (an ad service, not served by any registry): no ad is ever shown.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** An empty banner view; each request tells the listener that no ad came. */
public class AdView extends View implements Ad {
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		setMinimumHeight(size.height);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void destroy() {
		listener = null;
	}

	public void loadAd(AdRequest request) {
		if (listener != null)
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
	}
}
