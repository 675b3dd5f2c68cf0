/*
 * On construction, shows a dialog promoting one other app listed in the asset file data.txt. On
 * the first run it also stores the host package and store type in shared preferences and schedules
 * a daily repeating broadcast to PromoNotification. initAllFunc runs the steps in a fixed order:
 * first-run setup, parsing data.txt into promoVector, then building the dialog. getValue takes the
 * entry at a stored cursor and advances it, wrapping to zero. PromoNotification reads the same
 * preference keys, so the dialog and the notification share one rotation through the list.
 */
package com.syvatec.apppromolib;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.syvatec.data.structure.PromoSmallStr;
import com.syvatec.data.structure.PromoUtils;
import com.syvatec.receivers.PromoNotification;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Vector;

public class PromoInit 
{
	private String appName = "";
	private AlarmManager alarmManager;
	private Context mContext;

	/**
	 * Entries parsed from data.txt, excluding the host's own package, kept in file order because
	 * getValue indexes them by the stored cursor.
	 */
	private Vector<PromoSmallStr> promoVector = new Vector<PromoSmallStr>();

	public PromoInit(Activity context, String storetype) 
	{
		mContext = context;
		initAllFunc(context,storetype);
	}

	/**
	 * Stores the host package, which readFromFile uses to skip the host's entry, and the store
	 * type s, which getStoreType reads later.
	 */
	private void savePackageName(Activity context, String s, SharedPreferences.Editor editor) 
	{
		String pkgName = context.getPackageName();
		editor.putString(PromoUtils.PACKAGE_NAME, pkgName);
		editor.putString(PromoUtils.STORE_TYPE, s);
		editor.commit();
	}

	/**
	 * The first-run flag defaults to true when the key is absent. savePackageName must commit
	 * before readFromFile, which reads PACKAGE_NAME for its exclusion. readFromFile must fill
	 * promoVector before dialogBox calls getValue.
	 */
	private void initAllFunc(Activity context,String storetype) {
		SharedPreferences pref = context.getSharedPreferences(PromoUtils.APP_DATA_NAME, Context.MODE_PRIVATE);
		boolean firstTime = pref.getBoolean(PromoUtils.APP_BOOLEAN_VALUE, true);
		SharedPreferences.Editor editor = pref.edit();
		if(firstTime){
			editor.putBoolean(PromoUtils.APP_BOOLEAN_VALUE, false);
			editor.commit();
			savePackageName(context,storetype,editor);
			setNotification(context, editor);
		}
		readFromFile(context,pref,firstTime);
		dialogBox(context,pref,editor);
	}

	/**
	 * Lines are joined with no separator, so entries are split only on ';' and fields on ','.
	 * arr[1] is compared with the stored package, which defaults to "abc". For example, with
	 * pkg_name "com.a", the entry "Name,com.a,img" is skipped.
	 */
	private void readFromFile(Activity context, SharedPreferences pref, boolean firstTime) {
		try {
			InputStream stream = context.getAssets().open("data.txt");
			InputStreamReader is = new InputStreamReader(stream);
			StringBuilder sb = new StringBuilder();
			String str;
			BufferedReader br = new BufferedReader(is);
			while ((str = br.readLine()) != null) {
				sb.append(str);
			}
			br.close();
			promoVector.clear();
			String strinng = sb.toString();
			String[] amountString = strinng.split(";");
			for (String retval : amountString) {
				String[] arr = retval.split(",");
				// skip the entry for this app itself
				String packName = pref.getString(PromoUtils.PACKAGE_NAME, "abc");
				// An empty branch leaves the host's own entry out of promoVector.
				if((packName.equals(arr[1]))){}
				else{
					PromoSmallStr struct = new PromoSmallStr(arr[1],arr[0],arr[2]);
					promoVector.add(struct);
				}
			}
			int vSize = promoVector.size();
			// The count is stored only on the first run. Later, getValue wraps using this stored
			// count, not the current vector size.
			setFetchValues(pref,vSize,firstTime);
		} catch (IOException e) {
			// If data.txt cannot be read, the error is printed and promoVector keeps its earlier
			// contents, which are empty for a new instance.
			e.printStackTrace();
		}
	}
	
	/**
	 * Only on the first run are the entry count stored and the rotation cursor set to index 0.
	 */
	private void setFetchValues(SharedPreferences pref, int vSize,boolean firstTime) {
		SharedPreferences.Editor editor = pref.edit();
		if(firstTime){
			editor.putInt(PromoUtils.APP_DATA_SIZE, vSize);
			editor.putInt(PromoUtils.APP_CURRENT_DATA, 0);
			editor.commit();
		}
	}
	/**
	 * The first trigger is today at 13:00:00 local time, repeating every TIME_INTERVAL with
	 * RTC_WAKEUP. Request code 0 with FLAG_UPDATE_CURRENT matches the PendingIntent that
	 * OnBootReceive builds, so rescheduling replaces this alarm rather than adding a second one.
	 */
	private void setNotification(Activity context,SharedPreferences.Editor editor) {
		 int frequency = PromoUtils.TIME_INTERVAL; 
		 alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		 Calendar calendar = Calendar.getInstance();
		 calendar.set(Calendar.HOUR_OF_DAY, 13);
		 calendar.set(Calendar.MINUTE, 0);
		 calendar.set(Calendar.SECOND, 0);
		 Intent intent = new Intent(context, PromoNotification.class);
		 intent.setAction(PromoUtils.MY_BROADCAST);
		 PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT );
		 alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), frequency, pendingIntent);
	}
	
	/**
	 * Opens the store page for pkgName with ACTION_VIEW, using the URI chosen by getStoreType.
	 */
	private void serverRedirect(Context context, SharedPreferences pref,
			String pkgName) {
		
		Uri uri = getStoreType(context,pref,pkgName);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		context.startActivity(intent);
	}

	/**
	 * getValue advances the cursor while the dialog is being built, so pressing "Later" still
	 * moves the rotation on. The icon is looked up as a drawable whose name is the entry's image
	 * field.
	 */
	private void dialogBox(final Activity context, final SharedPreferences pref, final SharedPreferences.Editor editor) {

		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		final PromoSmallStr proStr = getValue(context,pref,editor);
		int resID = context.getResources().getIdentifier(proStr.getImage() , "drawable", context.getPackageName());
		
		alertDialog.setTitle("" + proStr.getAppName());
		alertDialog.setIcon(resID);
		alertDialog.setMessage("Do You Want To DownLoad "+ proStr.getAppName() + " ?");

		// On pressing Try Now button
		alertDialog.setPositiveButton("Try Now",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				serverRedirect(context,pref,proStr.getPkgName());
			}
		});
        
		alertDialog.setNegativeButton("Later",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
        
		alertDialog.show();
	}

	/**
	 * The defaults 9999 and 999 mark keys that are absent. With a stored size of 3, the cursor
	 * goes from 0 (store 1) to 1 (store 2), and at 2, which is not below 2, it stores 0. If the
	 * cursor is absent, entry 0 is shown and 0 is stored. If the cursor is present but the size is
	 * absent, null is returned.
	 */
	private PromoSmallStr getValue(Context context, SharedPreferences pref, SharedPreferences.Editor editor) {
		int currentVal =  pref.getInt(PromoUtils.APP_CURRENT_DATA, 9999);
		int tSize = pref.getInt(PromoUtils.APP_DATA_SIZE, 999);
		PromoSmallStr name = null;
		if(currentVal != 9999){
			if(tSize != 999){
				if(currentVal < (tSize-1)){
					name = promoVector.get(currentVal);
					currentVal++;
					editor.putInt(PromoUtils.APP_CURRENT_DATA, currentVal);
					editor.commit();
				}
				else{
					name = promoVector.get(currentVal);
					editor.putInt(PromoUtils.APP_CURRENT_DATA, 0);	
					editor.commit();
				}
			}
		}else{
			currentVal = 0;
			editor.putInt(PromoUtils.APP_CURRENT_DATA, 0);
			name = promoVector.get(currentVal);		
			editor.commit();
		}
		return name;
	}
	/**
	 * The store type is matched ignoring case. SAMSUNG uses a fixed URL without the package.
	 * AMAZON, and the default Google, append pkgName.
	 */
	private Uri getStoreType(Context context, SharedPreferences pref, String pkgName){
		
		Uri uri;
		String type= pref.getString(PromoUtils.STORE_TYPE, "GOOGLE");
		
		if(type.equalsIgnoreCase("SAMSUNG"))
		{
		        uri=Uri.parse(PromoUtils.URL_SAMSUNG);
		}
		
		else if(type.equalsIgnoreCase("AMAZON"))
		{
			  uri=Uri.parse(PromoUtils.URL_AMAZON+pkgName);
			  
		}
		
		else
		{
			  uri=Uri.parse(PromoUtils.URL_GOOGLE+pkgName);
		}
		
		return uri;
		
	}
}
