// Stand-in for the LeadBolt ad call: there is no ad network, so it shows no ad.
package com.dorderel.memory.matchup;

import android.app.Activity;

public class AdLeadBoltClass {
	public static void leadBoltAds(Activity activity) {
	}
}
