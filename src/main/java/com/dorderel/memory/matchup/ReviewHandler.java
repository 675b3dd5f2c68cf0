/*
 * Builds store links for the app and opens them. getReviewURL picks one of three review URIs from
 * the static StoreType flags, and startReview wraps it in an ACTION_VIEW intent started from the
 * caller's context. playStoreLink picks a web link the same way, and moreFreeApps opens a
 * developer page. Every method is static and reads the flags on each call, so a flag change
 * applies to the next call.
 */
package com.dorderel.memory.matchup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ReviewHandler {

	private static String googleReviewURL = "market://details?id=com.dorderel.memory.matchup";
	private static String amazonReviewURL = "http://www.amazon.com/gp/mas/dl/android?p=com.dorderel.memory.matchup";
	private static String samsungReviewUrl = "samsungapps://ProductDetail/com.dorderel.memory.matchup";

	/**
	 * Opens whichever activity handles the URI from getReviewURL, using the same flags that
	 * moreFreeApps sets.
	 */
	public static void startReview(Context context) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(getReviewURL()));
		browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		browserIntent
				.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		context.startActivity(browserIntent);
	}

	public static String playStoreLink() {
		String playStoreLink = null;
		if (StoreType.SAMSUNG) {
			playStoreLink = "http://goo.gl/Cq7H2O";
		} else if (StoreType.AMAZON) {
			playStoreLink = "http://www.amazon.com/gp/mas/dl/android?p=com.dorderel.memory.matchup";
		} else {
			playStoreLink = "https://play.google.com/store/apps/details?id=com.dorderel.memory.matchup";
		}
		return playStoreLink;
	}

	public static String getReviewURL() {
		String reviewUrl = null;
		// SAMSUNG wins over AMAZON. When neither is set, including when only OTHERS is set, the
		// GOOGLE review URI is returned.
		if (StoreType.SAMSUNG) {
			reviewUrl = samsungReviewUrl;
		} else if (StoreType.AMAZON) {
			reviewUrl = amazonReviewURL;
		} else {
			reviewUrl = googleReviewURL;
		}
		return reviewUrl;
	}

	public static void moreFreeApps(Context context) {
		Intent browserIntent=null;
		// Unlike the review methods, this one tests GOOGLE first, and OTHERS gets the same
		// developer page as GOOGLE.
		if(StoreType.GOOGLE){
			browserIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=DORDEREL"));
		}else if(StoreType.SAMSUNG){
			browserIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://goo.gl/Cq7H2O"));
		}else if(StoreType.AMAZON){
			browserIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://goo.gl/qgKi0X"));
		}else if(StoreType.OTHERS){
			browserIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=DORDEREL"));
		}
		browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		browserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		context.startActivity(browserIntent);
	}

}
