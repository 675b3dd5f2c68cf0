// Stand-in for the old AdMob SDK's DfpInterstitialAd: there is no ad network, so it is never
// ready and never shows.
package com.google.ads.doubleclick;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

public class DfpInterstitialAd implements Ad {
	public DfpInterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener adListener) {
	}

	public boolean isReady() {
		// Never ready, unlike AdMob after loading.
		return false;
	}

	public void show() {
	}
}
