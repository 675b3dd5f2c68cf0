/*
 * Checks the game's rules and sizing through the app's own classes: generated boards for every
 * theme and grid size, the three screen-size values for each Robolectric screen qualifier, the
 * cell height GameScreen gives its frames, and the ad ids and store links that StoreType flags
 * select. The game() state and the static StoreType flags outlive each call, so the flag test sets
 * them step by step and relies on their order.
 */
package com.dorderel.memory.matchup;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

public class RulesTest extends AppTest {

	@Test
	public void everyBoardHoldsEachChosenFaceExactlyTwice() {
		start(FirstScreen.class);
		// Covers 7 themes by 8 grid sizes, 56 boards in all, each regenerated after both settings
		// are set.
		for (int theme = 0; theme < 7; theme++) {
			for (int size = 0; size < 8; size++) {
				game().setThemeSelected(theme);
				game().setGridSize(size);
				game().generateGame();
				// merge adds 1 per occurrence, so each entry maps an image id to how often it
				// appears.
				Map<Integer, Integer> count = new HashMap<Integer, Integer>();
				for (int id : game().imageIds) {
					count.merge(id, 1, Integer::sum);
				}
				// With ROW*COLUMN of 16, the board holds 16 ids, 8 of them distinct, each counted
				// exactly 2 times.
				assertEquals(game().ROW * game().COLUMN, game().imageIds.size());
				assertEquals(game().imageIds.size() / 2, count.size());
				assertTrue(count.values().stream().allMatch(n -> n == 2));
			}
		}
	}

	/**
	 * Returns the three fields in the order the expected arrays list them.
	 */
	private static int[] sizing() {
		ScreenSizeClass sizes = new ScreenSizeClass(null, start(Activity.class));
		return new int[] {sizes.reduceScreenSize, sizes.twoByTwoScreenSize, sizes.margin};
	}

	@Test
	@Config(qualifiers = "normal-hdpi")
	public void normalHdpiScreen() {
		assertArrayEquals(new int[] {85, 150, 5}, sizing());
	}

	@Test
	@Config(qualifiers = "small-ldpi")
	public void smallLdpiScreen() {
		assertArrayEquals(new int[] {10, 10, 1}, sizing());
	}

	@Test
	@Config(qualifiers = "xlarge-tvdpi")
	public void otherDensityTakesTheFallback() {
		assertArrayEquals(new int[] {600, 480, 5}, sizing());
	}

	/** On the default normal mdpi screen (50, 20, 5): 2x2 keeps twoByTwoScreenSize free, other grids reduceScreenSize. */
	@Test
	public void gameSizesItsCellsFromTheScreenClass() {
		int height = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
		start(FirstScreen.class);
		// A 2x2 grid takes the upper three quarters of the height, less 20 and two margins of 5,
		// split over 2 rows; for a height of 480: (360 - 20 - 10) / 2 = 165.
		assertEquals(((height - height / 4) - 20 - 2 * 5) / 2, cellHeight(0));
		// Four rows take 50 and four margins: (360 - 50 - 20) / 4 = 72, with integer division
		// dropping the .5.
		assertEquals(((height - height / 4) - 50 - 4 * 5) / 4, cellHeight(1));
	}

	/**
	 * The grid size is set before GameScreen starts, since the first frame's layout height is read
	 * from the screen as built.
	 */
	private static int cellHeight(int gridSize) {
		game().setGridSize(gridSize);
		GameScreen screen = start(GameScreen.class);
		ImageView frame = screen.frameVector.get(0);
		return frame.getLayoutParams().height;
	}

	@Test
	public void storeFlagsPickAdIdsAndLinksInTheirOrder() {
		StoreType.GOOGLE = false;
		StoreType.AMAZON = true;
		// Constructing StoreType reads the static flags again, so it follows every flag change.
		new StoreType();
		assertEquals("ADMOB_ID_AMAZON", StoreType.admob_id_small);
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.dorderel.memory.matchup", ReviewHandler.getReviewURL());
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.dorderel.memory.matchup", ReviewHandler.playStoreLink());

		// AMAZON stays true here, so the Samsung values take precedence over Amazon's.
		StoreType.SAMSUNG = true;
		new StoreType();
		assertEquals("ADMOB_ID_SAMSUNG", StoreType.admob_id_large);
		assertEquals("samsungapps://ProductDetail/com.dorderel.memory.matchup", ReviewHandler.getReviewURL());
		assertEquals("http://goo.gl/Cq7H2O", ReviewHandler.playStoreLink());

		Activity activity = start(Activity.class);
		ReviewHandler.moreFreeApps(activity);
		assertEquals("http://goo.gl/Cq7H2O", nextStarted().getDataString());
		// With SAMSUNG still true, GOOGLE wins the more-apps link.
		StoreType.GOOGLE = true;
		ReviewHandler.moreFreeApps(activity);
		assertEquals("https://play.google.com/store/apps/developer?id=DORDEREL", nextStarted().getDataString());
		// Only AMAZON remains set, which yields the other short link.
		StoreType.GOOGLE = false;
		StoreType.SAMSUNG = false;
		ReviewHandler.moreFreeApps(activity);
		assertEquals("http://goo.gl/qgKi0X", nextStarted().getDataString());
	}
}
