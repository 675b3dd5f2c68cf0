// Stand-in for the old AdMob SDK's com.google.ads.AdView: an empty view, since there is no ad
// network to fill it.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Loads nothing, unlike AdMob.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
