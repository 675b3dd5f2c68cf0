// Stand-in for the old AdMob SDK's com.google.ads.AdRequest: there is no ad network to send it to.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}

	public void addTestDevice(String device) {
	}
}
