/*
 * Holds static store flags and ad ids read by ReviewHandler and SettingScreen; GOOGLE is the
 * default.
 */
package com.dorderel.memory.matchup;

public class StoreType {

	public static boolean GOOGLE = true;
	public static boolean SAMSUNG = false;
	public static boolean AMAZON = false;
	public static boolean OTHERS = false;
	public static String admob_id_small = "ADMOB_ID_GOOGLE";
	public static String admob_id_large = "ADMOB_ID_GOOGLE";
	public static String review_url = "";

	/**
	 * The ids change only when an instance is built. The first true flag among SAMSUNG, AMAZON and
	 * OTHERS wins, and GOOGLE keeps the defaults.
	 */
	public StoreType() {
		if (SAMSUNG) {
			admob_id_small = "ADMOB_ID_SAMSUNG";
			admob_id_large = "ADMOB_ID_SAMSUNG";
		} else if (AMAZON) {
			admob_id_small = "ADMOB_ID_AMAZON";
			admob_id_large = "ADMOB_ID_AMAZON";
		} else if (OTHERS) {
			admob_id_small = "ADMOB_ID_GOOGLE";
			admob_id_large = "ADMOB_ID_GOOGLE";
		}
	}

}
