/*
 * Plays whole memory games in Robolectric. Each test builds a board through the shared GameHandler
 * and clicks cards chosen from game().imageIds, so hits and misses are known in advance. It then
 * advances both real time and looper time so that flips, turn-backs and the result screen run.
 * Helpers map board positions to ImageViews by view id and read faces as background resource ids.
 * The tests cover scores, tries, stars, sounds, music players, sign-in gating for score submission
 * and the exit layout.
 */
package com.dorderel.memory.matchup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.games.GamesClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameTest extends AppTest {

	/** Opens the game as GridScreen does, after the fly-in. */
	private static GameScreen play(int theme, int gridSize) {
		// Theme and grid size must be set before generateGame deals imageIds, and GameScreen reads
		// that deal when it starts; FirstScreen comes first so game() has a wrapper.
		start(FirstScreen.class);
		game().setThemeSelected(theme);
		game().setGridSize(gridSize);
		game().generateGame();
		GameScreen screen = start(GameScreen.class);
		// 500 ms of looper time lets the board settle before any test clicks a card.
		idle(500);
		return screen;
	}

	private static List<ImageView> cards(GameScreen screen) {
		List<ImageView> cards = new ArrayList<ImageView>();
		LinearLayout board = (LinearLayout) screen.findViewById(R.id.mainParent);
		// Cards carry view ids 0 to row*column-1 in deal order, so list position i matches
		// imageIds.get(i); a missing id fails the test at once.
		for (int i = 0; i < screen.row * screen.column; i++) {
			ImageView card = (ImageView) board.findViewById(i);
			assertNotNull(card);
			cards.add(card);
		}
		return cards;
	}

	/** Another card that shows the same face as card i (with match false, another face), none of those left out. */
	private static int partner(int i, boolean match, Integer... leftOut) {
		// Scans in index order and returns the first hit, so the choice is fixed for a given deal;
		// for example, with faces [x, y, x, y], partner(0, true) is 2 and partner(0, false) is 1.
		for (int j = 0; j < game().imageIds.size(); j++) {
			if (j != i && !Arrays.asList(leftOut).contains(j) && game().imageIds.get(j).equals(game().imageIds.get(i)) == match) {
				return j;
			}
		}
		// Nothing qualifies, for example when asking for a non-matching card on a board that has
		// only one face left.
		throw new AssertionError();
	}

	private static int face(ImageView card) {
		return shadowOf(card.getBackground()).getCreatedFromResId();
	}

	private static String text(GameScreen screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void turn(List<ImageView> cards, int first, int second) {
		cards.get(first).performClick();
		cards.get(second).performClick();
	}

	/** A missed pair turns back 500 ms after the second card, then flips for 165 ms. */
	private static void turnBack() throws InterruptedException {
		// Each wait sleeps the test thread and then idles the looper, because the delays run on
		// the app's own threads; 800 plus 400 ms covers the 500 ms delay and the 165 ms flip with
		// room to spare.
		wait(800);
		wait(400);
	}

	/** The result shows 500 ms after the last pair, then one star every 600 ms. */
	private static void waitForResult() throws InterruptedException {
		// Six rounds of 500 ms, 3000 ms in all, outlast the 500 ms delay plus three stars at 600
		// ms each, which is 2300 ms.
		for (int i = 0; i < 6; i++) {
			wait(500);
		}
	}

	private static int starsShown(GameScreen screen) {
		LinearLayout stars = (LinearLayout) screen.findViewById(R.id.starLayout);
		int shown = 0;
		for (int i = 0; i < stars.getChildCount(); i++) {
			shown += stars.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
		}
		return shown;
	}

	@Test
	public void findingEveryPairEndsTheGame() throws InterruptedException {
		// Theme 0 at grid size 0 deals the 2x2 board, which holds two pairs.
		GameScreen screen = play(0, 0);
		List<ImageView> cards = cards(screen);
		assertEquals(4, cards.size());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.mainParent).getVisibility());
		ShadowSoundPool sounds = shadowOf(wrapper().getSoundManager().soundPool);

		// a and b share a face, c has the other face and d is c's partner, so with two pairs these
		// four are every card.
		int a = 0, b = partner(0, true), c = partner(0, false), d = partner(c, true);
		cards.get(a).performClick();
		// After 250 ms the first card shows its dealt face and the flip sound has played.
		wait(250);
		assertEquals((int) game().imageIds.get(a), face(cards.get(a)));
		assertTrue(sounds.wasResourcePlayed(R.raw.flip));
		cards.get(c).performClick();
		// A miss counts one try but no points, and both cards return to the closed face and stay
		// clickable.
		turnBack();
		assertEquals("1", text(screen, R.id.textTries));
		assertEquals("0", text(screen, R.id.textScore));
		assertEquals(R.drawable.box_close_star, face(cards.get(a)));
		assertEquals(R.drawable.box_close_star, face(cards.get(c)));
		assertTrue(cards.get(a).isClickable());

		// Card a was already turned during the miss, so this pair starts no lucky animation; in
		// the next test both cards are new and it does.
		turn(cards, a, b);
		assertNull(screen.findViewById(R.id.imageViewLucky).getAnimation());
		wait(250);
		// A found pair adds 100, and tries count every pair turned, hit or miss.
		assertEquals("100", text(screen, R.id.textScore));
		assertEquals("2", text(screen, R.id.textTries));
		assertEquals("1", text(screen, R.id.textFound));
		assertEquals((int) game().imageIds.get(a), face(cards.get(b)));
		// wrong1 sounded during the earlier miss; the pool's record of played resources still
		// holds it.
		assertTrue(sounds.wasResourcePlayed(R.raw.wrong1));

		turn(cards, c, d);
		// A final score of 200 on this board shows two stars, and the win player mp2 is playing.
		waitForResult();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.resultLayout).getVisibility());
		assertEquals("200", text(screen, R.id.finalScore));
		assertEquals(200, game().finalScore);
		assertEquals(2, starsShown(screen));
		assertTrue(((MediaPlayer) ReflectionHelpers.getField(screen, "mp2")).isPlaying());
	}

	@Test
	public void missesCostFiftyWhileAboveFiftyAndUnseenPairsAreLucky() throws InterruptedException {
		// Theme 6 at grid size 1 gives the 4x4 board of 16 cards.
		GameScreen screen = play(6, 1);
		List<ImageView> cards = cards(screen);
		assertEquals(16, cards.size());
		int a = 0, b = partner(0, true);
		turn(cards, a, b);
		// Neither card had been turned before, so the lucky image starts animating.
		assertNotNull(screen.findViewById(R.id.imageViewLucky).getAnimation());
		wait(250);
		int c = partner(a, false);
		// miss differs from c in face and skips a and b, which are already found.
		int miss = partner(c, false, a, b);
		turn(cards, c, miss);
		turnBack();
		// The first miss takes 100 down to 50, and the second miss deducts nothing at 50; tries
		// reach 3 from one pair and two misses.
		assertEquals("50", text(screen, R.id.textScore));
		turn(cards, c, miss);
		turnBack();
		assertEquals("50", text(screen, R.id.textScore));
		assertEquals("3", text(screen, R.id.textTries));
	}

	/** Finds every pair without a miss and waits for the result. */
	private static void solve(GameScreen screen) throws InterruptedException {
		List<ImageView> cards = cards(screen);
		// done marks both cards of each pair as they are turned, so every pair is clicked once and
		// no miss occurs.
		boolean[] done = new boolean[cards.size()];
		for (int i = 0; i < cards.size(); i++) {
			if (!done[i]) {
				int j = partner(i, true);
				done[i] = done[j] = true;
				turn(cards, i, j);
			}
		}
		waitForResult();
	}

	@Test
	public void nextGridWrapsPlayAgainDealsTheSameSizeAndStarsFollowTheNewScore() throws InterruptedException {
		GameScreen screen = play(0, 7);
		solve(screen);
		// Grid size 7 is the last one, and a perfect game there earns three stars.
		assertEquals(3, starsShown(screen));
		// Next grid after the last size wraps back to size 0 and deals the 2x2 board again.
		screen.findViewById(R.id.buttonNextGrid).performClick();
		idle(500);
		assertEquals(0, game().getGridSize());
		assertEquals(4, cards(screen).size());

		// A perfect 2x2 game scores 2 pairs times 100, which is 200, and earns only two stars,
		// while a perfect 4x4 game gives 800 and three stars; stars follow the score, not the
		// misses.
		solve(screen);
		assertEquals("200", text(screen, R.id.finalScore));
		assertEquals(2, starsShown(screen));
		screen.findViewById(R.id.buttonNextGrid).performClick();
		idle(500);
		assertEquals(1, game().getGridSize());
		assertEquals(16, cards(screen).size());
		solve(screen);
		assertEquals("800", text(screen, R.id.finalScore));
		assertEquals(3, starsShown(screen));

		// Play again keeps grid size 1, deals a new board, hides the result and resets score,
		// tries and found to 0.
		screen.findViewById(R.id.buttonPlayAgain).performClick();
		idle(500);
		assertEquals(16, cards(screen).size());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.resultLayout).getVisibility());
		assertEquals("0", text(screen, R.id.textScore));
		assertEquals("0", text(screen, R.id.textTries));
		assertEquals("0", text(screen, R.id.textFound));

		screen.findViewById(R.id.buttonReview).performClick();
		// The review button opens ReviewHandler's review URL.
		assertEquals(ReviewHandler.getReviewURL(), nextStarted().getDataString());
	}

	@Test
	public void submitScoreNeedsSignIn() throws InterruptedException {
		GameScreen screen = play(0, 0);
		View signInBar = screen.findViewById(R.id.sign_in_bar);
		// Before sign-in, submitting shows a toast, reveals the sign-in bar and makes the result
		// buttons unclickable.
		screen.findViewById(R.id.buttonSubmitScore).performClick();
		assertEquals("Login First", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, signInBar.getVisibility());
		assertFalse(screen.findViewById(R.id.buttonPlayAgain).isClickable());
		assertFalse(screen.findViewById(R.id.buttonNextGrid).isClickable());
		assertFalse(screen.findViewById(R.id.buttonReview).isClickable());

		// After the sign-in click the bar hides and the buttons work again; submitting then posts
		// finalScore to the leaderboard and opens it with request code 9002.
		screen.findViewById(R.id.sign_in_button).performClick();
		assertNotEquals(View.VISIBLE, signInBar.getVisibility());
		assertTrue(screen.findViewById(R.id.buttonPlayAgain).isClickable());
		screen.findViewById(R.id.buttonSubmitScore).performClick();
		assertEquals(Long.valueOf(game().finalScore), screen.getGamesClient().getSubmittedScore("YOUR_LEADERBOARD_ID"));
		ShadowActivity.IntentForResult leaderboard = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(9002, leaderboard.requestCode);
		assertEquals(GamesClient.ACTION_SHOW_LEADERBOARD, leaderboard.intent.getAction());
	}

	@Test
	public void backTogglesTheExitLayout() throws InterruptedException {
		GameScreen screen = play(0, 0);
		View exitLayout = screen.findViewById(R.id.exitLayout);
		// Back opens the exit layout and continue hides it; two more presses open and then close
		// it, and a third press followed by home returns to FirstScreen and finishes the game.
		screen.onBackPressed();
		assertEquals(View.VISIBLE, exitLayout.getVisibility());
		screen.findViewById(R.id.continueButton).performClick();
		assertEquals(View.GONE, exitLayout.getVisibility());
		screen.onBackPressed();
		screen.onBackPressed();
		assertEquals(View.GONE, exitLayout.getVisibility());
		screen.onBackPressed();
		screen.findViewById(R.id.homeButton).performClick();
		assertEquals(FirstScreen.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void soundOnlyWhileSwitchedOnAndMusicWaitsForUnlock() throws InterruptedException {
		// While input is restricted the menu starts no music; the ACTION_USER_PRESENT broadcast
		// then starts a looping FirstScreen.mp, and pausing the menu clears the static field.
		KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
		shadowOf(keyguard).setinRestrictedInputMode(true);
		ActivityController<FirstScreen> menu = Robolectric.buildActivity(FirstScreen.class).setup();
		assertNull(FirstScreen.mp);
		menu.get().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		idle(0);
		assertTrue(FirstScreen.mp.isPlaying());
		assertTrue(FirstScreen.mp.isLooping());
		menu.pause();
		assertNull(FirstScreen.mp);

		GameScreen screen = play(0, 0);
		ShadowSoundPool sounds = shadowOf(wrapper().getSoundManager().soundPool);
		// With sound switched off in the GameHandler, a card click plays no flip sound.
		game().sound = false;
		cards(screen).get(0).performClick();
		assertFalse(sounds.wasResourcePlayed(R.raw.flip));
	}

	@Test
	public void unlockKeepsOneMusicPlayerAndFinishedWinSoundsAreReleased() throws InterruptedException {
		// For each screen, the player held in mp before the unlock broadcast must have reached END
		// once that screen pauses.
		for (Class<? extends Activity> type : Arrays.asList(FirstScreen.class, CategoryScreen.class, GridScreen.class, GameScreen.class)) {
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
			MediaPlayer music = ReflectionHelpers.getField(screen.get(), "mp");
			screen.get().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
			idle(0);
			screen.pause();
			assertEquals(type.getSimpleName(), ShadowMediaPlayer.State.END, shadowOf(music).getState());
		}

		ActivityController<GameScreen> game = Robolectric.buildActivity(GameScreen.class).setup();
		idle(500);
		solve(game.get());
		MediaPlayer win = ReflectionHelpers.getField(game.get(), "mp2");
		// 60 s of looper time outlasts the 60000 ms duration that AppTest gives every media file,
		// so the win sound has completed.
		idle(60000);
		game.get().findViewById(R.id.buttonPlayAgain).performClick();
		idle(500);
		solve(game.get());
		MediaPlayer again = ReflectionHelpers.getField(game.get(), "mp2");
		// A second win either reuses the finished player or has already released the first one.
		assertTrue(again == win || shadowOf(win).getState() == ShadowMediaPlayer.State.END);
		idle(60000);
		// Pausing the game releases the latest win player as well.
		game.pause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(again).getState());
	}
}
