/*
 * Handles the daily alarm broadcast by rebuilding the entry list from data.txt, advancing the
 * shared rotation cursor, and posting a notification whose tap opens the chosen app's store page.
 * getValue returns "appName:pkgName", which onReceive splits on ':'. getValue also records the
 * index in promotionArrayValue, which selects the matching line from promotionText. The state
 * lives only for one broadcast, since the list is rebuilt on every call.
 */
package com.syvatec.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.syvatec.apppromolib.R;
import com.syvatec.data.structure.PromoSmallStr;
import com.syvatec.data.structure.PromoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class PromoNotification extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		// Only the MY_BROADCAST action is handled, and any other action is ignored.
		if (intent.getAction().equals(PromoUtils.MY_BROADCAST))
		{
		        SharedPreferences pref = context.getSharedPreferences(PromoUtils.APP_DATA_NAME, Context.MODE_PRIVATE);
		        SharedPreferences.Editor editor = pref.edit();
	    		Vector<PromoSmallStr> promoVector = createVector(context,pref);
	    		// tmpArr[0] is the app name and tmpArr[1] the package, so a name must not contain
	    		// ':' or the fields shift.
	    		String[] tmpArr = getValue(context,pref,editor,promoVector).split(":");
	            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	    		Intent tmpintent = new Intent(Intent.ACTION_VIEW, getUriFromString(pref,tmpArr[1]));
	    		tmpintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    		tmpintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
	    		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, tmpintent,0);
	                 // The content text comes from promotionText at the index getValue just
	                 // recorded, so getValue must run before this line.
	                 Notification notification = new NotificationCompat.Builder(context)
	                         .setContentIntent(pendingIntent)
	                         .setSmallIcon(R.drawable.star)           
	                         .setContentTitle(tmpArr[0]+"")
	                         .setContentText(promotionText[promotionArrayValue]+"")
	                         .setAutoCancel(true)
	                         .build(); 
	                 // Notification id 0 makes each day's notification replace the previous one.
	                 manager.notify(0, notification);
	       
		 }
		
	}

	/**
	 * Parses data.txt the same way as PromoInit.readFromFile, skipping the host's stored package.
	 * If reading fails, it returns the entries gathered so far, which is empty when the file
	 * cannot be opened.
	 */
	private Vector<PromoSmallStr> createVector(Context activity, SharedPreferences pref) {
    	 Vector<PromoSmallStr> promoVector = new Vector<PromoSmallStr>();
    	 try {
 			InputStream stream = activity.getAssets().open("data.txt");
 			InputStreamReader is = new InputStreamReader(stream);
 			StringBuilder sb = new StringBuilder();
 			String str;
 			BufferedReader br = new BufferedReader(is);
 			while ((str = br.readLine()) != null) {
 				sb.append(str);
 			}
 			br.close();
 			String strinng = sb.toString();
 			String[] amountString = strinng.split(";");
 			for (String retval : amountString) {
 				String[] arr = retval.split(",");
 				//checking for its package name
 				String packName = pref.getString(PromoUtils.PACKAGE_NAME, "abc");
 				if((packName.equals(arr[1]))){}
 				else{
 					PromoSmallStr struct = new PromoSmallStr(arr[1],arr[0],arr[2]);
 					promoVector.add(struct);
 				}
 			}
 		} catch (IOException e) {
 			e.printStackTrace();
 		}
    	 return promoVector;
	}
	/**
	 * Uses the same store selection as PromoInit.getStoreType: SAMSUNG uses a fixed URL, while
	 * AMAZON and the default Google append the package.
	 */
	private Uri getUriFromString(SharedPreferences pref, String pkgName){
		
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
	/**
	 * Uses the same cursor rotation and sentinel defaults as PromoInit.getValue, so the dialog and
	 * the notification advance one shared cursor. With a stored size of 3 and cursor 2, entry 2 is
	 * returned and 0 is stored. It returns "" when the cursor is present but the size is absent.
	 */
	private String getValue(Context context, SharedPreferences pref, SharedPreferences.Editor editor, Vector<PromoSmallStr> promoVector) {
		int currentVal =  pref.getInt(PromoUtils.APP_CURRENT_DATA, 9999);
		int tSize = pref.getInt(PromoUtils.APP_DATA_SIZE, 999);
		String name = "";
		if(currentVal != 9999){
			if(tSize != 999){
				if(currentVal < (tSize-1)){
					name =  promoVector.get(currentVal).getAppName()+":"+promoVector.get(currentVal).getPkgName();
					promotionArrayValue = currentVal;
					currentVal++;
					editor.putInt(PromoUtils.APP_CURRENT_DATA, currentVal);
					editor.commit();
				}
				else{
					name =  promoVector.get(currentVal).getAppName()+":"+promoVector.get(currentVal).getPkgName();
					promotionArrayValue = currentVal;
					editor.putInt(PromoUtils.APP_CURRENT_DATA, 0);	
					editor.commit();
				}
			
			}
		}else{
			currentVal = 0;
			editor.putInt(PromoUtils.APP_CURRENT_DATA, 0);
			name =  promoVector.get(currentVal).getAppName()+":"+promoVector.get(currentVal).getPkgName();
			promotionArrayValue = currentVal;
			editor.commit();
		}
		return name;
	}
	
	/**
	 * Position i holds the text for entry i of promoVector, so this order must follow data.txt
	 * with the host's entry removed.
	 */
	private String[] promotionText = {
											"Simple, clever mirror-image game",
											"Go where the winners go - Download Logo Quiz ",
											"Ultimate word search, the best you can get!",
											"The game of unspeakable fun with sweet smiley :)",
											"Diet planner... get your diet planner here",
											"Amazing game for brilliant brains",
											"Go where the flags are -Download flag game!",
											"Get the best car guessing game.",
											"Get the best map guessing game.",
											"Ultimate words in Spanish, the best you can get!",
											"The flip n' find face game",
											"Reading news stays on track,Download World News Paper",
											"Tic Tac Toe game just what you needed.",
											"word Search Factory will brighten your day.For a fresh change try it."
											};
	/**
	 * Set by getValue to the index of the entry chosen, and read when the notification text is
	 * built.
	 */
	private int promotionArrayValue = 0;
	

}
