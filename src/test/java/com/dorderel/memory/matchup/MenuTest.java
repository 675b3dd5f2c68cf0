/*
 * Checks the main menu. It covers the intents that share, the page button, play and settings
 * start, the like count shown at start-up, how back toggles the exit layout, how the leaderboard
 * waits for sign-in, and which layouts each StoreType flag combination hides. AppTest restores the
 * static StoreType flags changed here after each test.
 */
package com.dorderel.memory.matchup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.games.GamesClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {

	@Test
	public void menuButtonsOpenTheirScreens() {
		FirstScreen menu = start(FirstScreen.class);
		// Read right after setup, without waiting for the background like fetch.
		assertEquals("5980 people like", ((TextView) menu.findViewById(R.id.facebookText)).getText().toString());

		menu.findViewById(R.id.buttonShare).performClick();
		// Share goes through a chooser that wraps an ACTION_SEND whose text ends with the store
		// link.
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(ReviewHandler.playStoreLink()));

		menu.findViewById(R.id.faceBookButton).performClick();
		// The page button opens an address that carries the same page id FacebookLike fetches.
		assertTrue(nextStarted().getData().toString().contains("facebook.com/pages/Sample-Page/100000000000000"));

		menu.findViewById(R.id.buttonPlay).performClick();
		assertEquals(CategoryScreen.class.getName(), nextStarted().getComponent().getClassName());
		// Play and settings both finish the menu as they start the next screen, so a fresh menu is
		// started before the settings click.
		assertTrue(menu.isFinishing());

		menu = start(FirstScreen.class);
		menu.findViewById(R.id.buttonSetting).performClick();
		assertEquals(SettingScreen.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void backTogglesTheExitLayout() {
		FirstScreen menu = start(FirstScreen.class);
		View exitLayout = menu.findViewById(R.id.exitLayout);
		// Each back press flips the exit layout between shown and gone; continue also hides it,
		// and home finishes the menu.
		menu.onBackPressed();
		assertEquals(View.VISIBLE, exitLayout.getVisibility());
		menu.onBackPressed();
		assertEquals(View.GONE, exitLayout.getVisibility());
		menu.onBackPressed();
		menu.findViewById(R.id.continueButton).performClick();
		assertEquals(View.GONE, exitLayout.getVisibility());
		menu.onBackPressed();
		assertEquals(View.VISIBLE, exitLayout.getVisibility());
		menu.findViewById(R.id.homeButton).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void leaderboardNeedsSignIn() {
		FirstScreen menu = start(FirstScreen.class);
		View signInBar = menu.findViewById(R.id.sign_in_bar1);
		View play = menu.findViewById(R.id.buttonPlay);
		// Without sign-in, the leaderboard button shows a toast, reveals sign_in_bar1 and makes
		// play, share and settings unclickable.
		menu.findViewById(R.id.buttonleaderboard).performClick();
		assertEquals("Login First", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, signInBar.getVisibility());
		assertFalse(play.isClickable());
		assertFalse(menu.findViewById(R.id.buttonShare).isClickable());
		assertFalse(menu.findViewById(R.id.buttonSetting).isClickable());

		// Back while the bar is shown closes the bar and restores the buttons, without opening the
		// exit layout.
		menu.onBackPressed();
		assertNotEquals(View.VISIBLE, signInBar.getVisibility());
		assertTrue(play.isClickable());
		assertEquals(View.GONE, menu.findViewById(R.id.exitLayout).getVisibility());

		menu.findViewById(R.id.buttonleaderboard).performClick();
		// Signing in hides the bar; from then on the leaderboard button starts the leaderboard for
		// a result with request code 9002.
		menu.findViewById(R.id.sign_in_button).performClick();
		assertNotEquals(View.VISIBLE, signInBar.getVisibility());
		assertTrue(play.isClickable());

		menu.findViewById(R.id.buttonleaderboard).performClick();
		ShadowActivity.IntentForResult leaderboard = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(9002, leaderboard.requestCode);
		assertEquals(GamesClient.ACTION_SHOW_LEADERBOARD, leaderboard.intent.getAction());
	}

	@Test
	public void storeFlagsPickTheWidgets() {
		// Each menu reads the flags as it starts. With GOOGLE off and one other store flag on, all
		// three layouts are gone. With a different store flag instead, the page layout shows but
		// plus and leaderboard stay gone, and they show only once GOOGLE is on again.
		StoreType.GOOGLE = false;
		StoreType.SAMSUNG = true;
		FirstScreen menu = start(FirstScreen.class);
		assertEquals(View.GONE, menu.findViewById(R.id.facbooLayout).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.plusButtonLayout).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.leaderBoardLayout).getVisibility());

		StoreType.SAMSUNG = false;
		StoreType.AMAZON = true;
		menu = start(FirstScreen.class);
		assertEquals(View.VISIBLE, menu.findViewById(R.id.facbooLayout).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.plusButtonLayout).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.leaderBoardLayout).getVisibility());

		StoreType.AMAZON = false;
		StoreType.GOOGLE = true;
		menu = start(FirstScreen.class);
		assertEquals(View.VISIBLE, menu.findViewById(R.id.plusButtonLayout).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.leaderBoardLayout).getVisibility());
	}
}
