/*
 * Exercises the promotion flow from the menu and from broadcasts. It covers the settings and daily
 * alarm stored on the first start, which app each new launch offers, what the dialog buttons do,
 * the skipping of the app's own package, what the daily broadcast posts, and the alarm set again
 * at boot. State lives in the librarydata preferences, which are read here directly. Clearing
 * RefrenceWrapper.refrenceWrapper lets the menu start as it would at a fresh launch.
 */
package com.dorderel.memory.matchup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.syvatec.receivers.PromoNotification;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

public class PromoTest extends AppTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private SharedPreferences promoData() {
		return context.getSharedPreferences("librarydata", 0);
	}

	/** Starts the menu in a new process, where the promo shows again. */
	private AlertDialog promoOnNewStart() {
		RefrenceWrapper.refrenceWrapper = null;
		start(FirstScreen.class);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	private void assertDailyAlarm() {
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The alarm must wake the device, repeat every 86400000 ms (24 hours), first fire at 13:00
		// local time and deliver the NotificationReceiver action to PromoNotification.
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(86400000L, alarm.interval);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(13, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, at.get(Calendar.MINUTE));
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		assertEquals("NotificationReceiver", fired.getAction());
		assertEquals(PromoNotification.class.getName(), fired.getComponent().getClassName());
	}

	@Test
	public void firstStartStoresSetsTheAlarmAndOffersTheFirstApp() {
		AlertDialog dialog = promoOnNewStart();
		// The first start clears first_time and records this app's package and the store name.
		assertFalse(promoData().getBoolean("first_time", true));
		assertEquals("com.dorderel.memory.matchup", promoData().getString("pkg_name", null));
		assertEquals("Google", promoData().getString("store_type", null));
		assertDailyAlarm();

		assertEquals("Do You Want To DownLoad Turn Maze ?", message(dialog));
		assertEquals(R.drawable.lib_turnmaze, shadowOf(dialog).getIconId());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		// The positive button opens the market link of the offered app.
		assertEquals("market://details?id=com.example.promo.turnmaze", nextStarted().getDataString());
	}

	@Test
	public void laterStartsRotateThroughTheAppsOncePerProcess() {
		promoOnNewStart();
		// A second fresh launch offers the next app in the list.
		AlertDialog second = promoOnNewStart();
		assertEquals("Do You Want To DownLoad Logo Quiz ?", message(second));
		// The negative button only dismisses the dialog.
		second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(second.isShowing());

		// Another menu start without clearing the wrapper shows no new dialog, so the latest
		// dialog is still the dismissed one.
		start(FirstScreen.class);
		assertSame(second, ShadowAlertDialog.getLatestAlertDialog());

		// With the stored position pushed to 13, the next launch offers a later app and the launch
		// after that wraps back to the app offered first.
		promoData().edit().putInt("current_val", 13).commit();
		assertEquals("Do You Want To DownLoad Word Factory ?", message(promoOnNewStart()));
		assertEquals("Do You Want To DownLoad Turn Maze ?", message(promoOnNewStart()));
	}

	@Test
	public void thisAppsOwnEntryIsSkipped() {
		// Seeds a completed first start whose own package is the first promoted app, with 13
		// entries, so the rotation has to step past that entry.
		promoData().edit().putBoolean("first_time", false).putString("pkg_name", "com.example.promo.turnmaze")
				.putInt("current_val", 0).putInt("data_size", 13).commit();
		assertEquals("Do You Want To DownLoad Logo Quiz ?", message(promoOnNewStart()));
	}

	@Test
	public void dailyBroadcastPostsTheNextAppsNotification() {
		promoOnNewStart();
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// A broadcast with any other action posts nothing.
		new PromoNotification().onReceive(context, new Intent("SomethingElse"));
		assertEquals(0, shadowOf(notifications).size());

		// The NotificationReceiver action posts the next app's notification, whose tap opens its
		// market link, and leaves current_val at 2.
		context.sendBroadcast(new Intent("NotificationReceiver"));
		idle(0);
		Notification notification = shadowOf(notifications).getNotification(0);
		assertEquals("Logo Quiz", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Go where the winners go - Download Logo Quiz ", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("market://details?id=com.example.promo.logo",
				shadowOf(notification.contentIntent).getSavedIntent().getDataString());
		assertEquals(2, promoData().getInt("current_val", -1));
	}

	@Test
	public void bootSetsTheDailyAlarmAgain() {
		// ACTION_BOOT_COMPLETED alone, with no menu start, schedules the same daily alarm.
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle(0);
		assertDailyAlarm();
	}
}
