/*
 * Holds the shared preference file name, keys, store URLs, the broadcast action and the alarm
 * interval. PromoInit and both receivers read and write the same stored state through these
 * constants.
 */
package com.syvatec.data.structure;

public class PromoUtils {
	
	public static final String NOTIFICATION_DB = "notif_value";
	public static final String APP_DATA_NAME = "librarydata";
	public static final String APP_BOOLEAN_VALUE = "first_time";
	public static final String APP_CURRENT_DATA = "current_val";
	public static final String DATA_VECTOR = "data_vector";
	public static final String DATA_TIME = "data_time";
	public static final String APP_DATA_SIZE = "data_size";
	public static final String URL_GOOGLE = "market://details?id=";
	public static final String URL_SAMSUNG ="http://store-link.example/samsung";
	public static final String URL_AMAZON ="http://www.amazon.com/gp/mas/dl/android?p=";
	public static final String PACKAGE_NAME = "pkg_name";
	public static final String STORE_TYPE = "store_type";
	public static final String MY_BROADCAST = "NotificationReceiver";
	/**
	 * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, which is one day and serves as the alarm
	 * repeat interval.
	 */
	public static final int TIME_INTERVAL = 86400000;

}
