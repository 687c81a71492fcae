// Stand-in for the old AdMob banner SDK (an ad service, not served by any registry): no ad is ever shown.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(50);

	public final int height;

	private AdSize(int height) {
		this.height = height;
	}
}
