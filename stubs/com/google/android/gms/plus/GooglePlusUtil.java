// Stand-in for Google Play services' GooglePlusUtil: there is no Google+ app to check for here.
package com.google.android.gms.plus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GooglePlusUtil {
	public static final int SUCCESS = 0;
	public static final int APP_MISSING = 1;

	public static int checkGooglePlusApp(Context context) {
		// Always APP_MISSING; the real one checks the device.
		return APP_MISSING;
	}

	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity).setMessage("Google+ is not available").create();
	}
}
