package com.dorderel.memory.matchup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Shared set-up: Robolectric keeps static fields between tests, so the process-wide state the app
 * keeps there is reset around each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void resetProcess() {
		// Clearing the shared wrapper makes the next started screen build it again, as in a fresh
		// process.
		RefrenceWrapper.refrenceWrapper = null;
		FirstScreen.mp = null;
		// Every media source gets a 60 s length and no preparation delay; Robolectric's player
		// rejects data sources without a provider.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	@After
	public void resetStoreFlags() {
		StoreType.GOOGLE = true;
		StoreType.SAMSUNG = false;
		StoreType.AMAZON = false;
		StoreType.OTHERS = false;
		StoreType.admob_id_small = "ADMOB_ID_GOOGLE";
		StoreType.admob_id_large = "ADMOB_ID_GOOGLE";
	}

	static <T extends Activity> T start(Class<T> activity) {
		// setup takes the activity through create, start and resume.
		return Robolectric.buildActivity(activity).setup().get();
	}

	static RefrenceWrapper wrapper() {
		return RefrenceWrapper.refrenceWrapper;
	}

	static GameHandler game() {
		return RefrenceWrapper.refrenceWrapper.getGameHandler();
	}

	/** Lets the app's own threads finish their sleeps, then runs what they posted. */
	static void wait(int millis) throws InterruptedException {
		// The real sleep comes first because the app's threads run on wall time, while the main
		// looper only moves on the paused clock.
		Thread.sleep(millis);
		idle(millis);
	}

	static void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
