/*
 * On any broadcast delivered to it, re-creates the daily 13:00 repeating alarm that
 * PromoInit.setNotification sets up. onReceive does not check the intent action. It builds the
 * same intent, action, request code and flag, so the new alarm replaces any matching one instead
 * of duplicating it.
 */
package com.syvatec.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syvatec.data.structure.PromoUtils;

import java.util.Calendar;

public class OnBootReceive extends BroadcastReceiver
{

	
	private AlarmManager alarmManager;
	

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		resetNotification(context);		
	}
	/**
	 * The calendar is set to today at 13:00:00, and the alarm repeats every 86,400,000 ms.
	 */
	private void resetNotification(Context context) {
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

}
