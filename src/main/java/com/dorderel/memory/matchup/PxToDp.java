package com.dorderel.memory.matchup;

import android.content.Context;

public class PxToDp {

	/**
	 * Converts pixels to density independent pixels: 300 px at density 2.0 gives 150 dp.
	 */
	public static int pxToDpConverter(Context context, int px) {
		float density = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest value: 301 px at density 2.0 gives 151 dp.
		return Math.round(px / density);
	}
}
