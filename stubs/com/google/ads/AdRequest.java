// Stand-in for the old AdMob banner SDK (an ad service, not served by any registry): no ad is ever shown.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		NO_FILL
	}
}
