/*
 * Picks three layout numbers for the current device from a table keyed by screen size bucket and
 * display density. The constructor runs the lookup once, and callers then read the package-private
 * fields reduceScreenSize, twoByTwoScreenSize and margin.
 */
package com.dorderel.memory.matchup;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ScreenSizeClass {

	private RefrenceWrapper refrenceWrapper;
	private Activity activity;
	int reduceScreenSize;
	int twoByTwoScreenSize;
	int margin;

	public ScreenSizeClass(RefrenceWrapper ref, Activity _activity) {
		refrenceWrapper = ref;
		// activity must be assigned before getScreenSize runs, because getScreenRes reads the
		// field rather than the parameter.
		activity = _activity;
		getScreenSize(activity);
	}

	public void getScreenSize(Activity activity) {
		int screenSizeDpi = activity.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();

		// Each size bucket has its own row of five entries indexed by getScreenRes. For example, a
		// normal-size hdpi screen gives val 3 and sets reduceScreenSize 85, twoByTwoScreenSize 150
		// and margin 5. A size bucket not listed here leaves all three fields at their default of
		// zero.
		switch (screenSizeDpi) {
		// Small is the only bucket with a margin of 1; every other bucket uses 5.
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			int val = getScreenRes();
			switch (val) {
			case 1:
				setValues(dm, 10, 10, 1);
				break;
			case 2:
				setValues(dm, 20, 15, 1);
				break;
			case 3:
				setValues(dm, 40, 20, 1);
				break;
			case 4:
				setValues(dm, 70, 40, 1);
				break;
			case 5:
				setValues(dm, 50, 35, 1);
				break;
			}
			break;

		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			val = getScreenRes();
			switch (val) {
			case 1:
				setValues(dm, 20, 30, 5);
				break;
			case 2:
				setValues(dm, 50, 20, 5);
				break;
			case 3:
				setValues(dm, 85, 150, 5);
				break;
			case 4:
				setValues(dm, 300, 530, 5);
				break;
			case 5:
				setValues(dm, 140, 280, 5);
				break;
			}
			break;

		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			val = getScreenRes();
			switch (val) {
			case 1:
				setValues(dm, 40, 15, 5);
				break;
			case 2:
				setValues(dm, 60, 20, 5);
				break;
			case 3:
				setValues(dm, 110, 180, 5);
				break;
			case 4:
				setValues(dm, 300, 520, 5);
				break;
			case 5:
				setValues(dm, 170, 290, 5);
				break;
			}
			break;

		// extra-large screens
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			val = getScreenRes();
			switch (val) {
			case 1:
				setValues(dm, 20, 50, 5);
				break;
			case 2:
				setValues(dm, 60, 140, 5);
				break;
			case 3:
				setValues(dm, 120, 190, 5);
				break;
			case 4:
				setValues(dm, 600, 480, 5);
				break;
			case 5:
				setValues(dm, 350, 380, 5);
				break;
			}
			break;
		}
	}

	// 1 = ldpi, 2 = mdpi, 3 = hdpi, 5 = xhdpi, 4 = any other density
	private int getScreenRes() {
		int val=4;
		
		// Fills a fresh DisplayMetrics from the window manager's default display, separately from
		// the resources metrics read in getScreenSize.
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int density = metrics.densityDpi;
		if (density == DisplayMetrics.DENSITY_HIGH) {
			val=3;
		} else if (density == DisplayMetrics.DENSITY_MEDIUM) {
			val=2;
		} else if (density == DisplayMetrics.DENSITY_LOW) {
			val=1;
		}else if (density == DisplayMetrics.DENSITY_XHIGH) {
			val=5;
		}
		return val;
	}

	private void setValues(DisplayMetrics dm, int r, int t, int m) {
		reduceScreenSize = r;
		twoByTwoScreenSize = t;
		margin = m;

	}

}
