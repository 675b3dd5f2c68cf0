/*
 * Drives the category carousel and the grid size screen through Robolectric. It checks which
 * drawables each step shows, which theme and board size the shared GameHandler ends up with, and
 * which screen each button or back press starts. Each assertion reads the state left by the click
 * before it, so the order of steps matters.
 */
package com.dorderel.memory.matchup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

public class CategoryGridTest extends AppTest {

	/**
	 * Reads the drawable resource id a view's background was created from, so screens are compared
	 * by resource rather than by pixels.
	 */
	private static int background(Activity activity, int id) {
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/**
	 * Clicks a carousel arrow, then runs 700 ms of main-looper time so that whatever the click
	 * schedules in that time has run before the caller asserts.
	 */
	private static void step(CategoryScreen categories, int button) {
		categories.findViewById(button).performClick();
		idle(700);
	}

	@Test
	public void carouselWrapsBothWaysAndOpensTheGrid() {
		CategoryScreen categories = start(CategoryScreen.class);
		assertEquals(R.drawable.food, background(categories, R.id.categoryImage));
		assertEquals(R.drawable.foods_text, background(categories, R.id.categoryImageText));

		// Left from food gives mix and then flag, and right from flag gives mix again, so the
		// carousel steps in both directions past its ends.
		step(categories, R.id.leftButton);
		assertEquals(R.drawable.mix, background(categories, R.id.categoryImage));
		step(categories, R.id.leftButton);
		assertEquals(R.drawable.flag, background(categories, R.id.categoryImage));
		assertEquals(R.drawable.flags_text, background(categories, R.id.categoryImageText));
		step(categories, R.id.rightButton);
		assertEquals(R.drawable.mix, background(categories, R.id.categoryImage));

		categories.findViewById(R.id.categoryButton).performClick();
		// The mix entry, reached this way, selects theme 6 before GridScreen starts.
		assertEquals(6, game().getCurrentThemeSelected());
		assertEquals(GridScreen.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(categories.isFinishing());

		categories = start(CategoryScreen.class);
		categories.onBackPressed();
		assertEquals(FirstScreen.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void gridButtonsSetTheSizeAndBuildTheBoard() {
		// game() dereferences RefrenceWrapper.refrenceWrapper, which AppTest clears before each
		// test, so FirstScreen is started first to give it a wrapper.
		start(FirstScreen.class);
		game().setThemeSelected(3);
		int[] buttons = {R.id.button2x2, R.id.button4x4, R.id.button5x6, R.id.button6x6, R.id.button8x8,
				R.id.button8x9, R.id.button9x10, R.id.button10x10};
		// sizes[i] holds the rows and columns expected after buttons[i], and the board holds rows
		// times columns ids; for example, 5 by 6 deals 30.
		int[][] sizes = {{2, 2}, {4, 4}, {5, 6}, {6, 6}, {8, 8}, {8, 9}, {9, 10}, {10, 10}};
		for (int i = 0; i < buttons.length; i++) {
			GridScreen grid = start(GridScreen.class);
			// Theme 3 shows the animals heading on every grid screen.
			assertEquals(R.drawable.animals_cat, background(grid, R.id.categoryText));
			grid.findViewById(buttons[i]).performClick();
			assertEquals(sizes[i][0], game().getCurrentRowCount());
			assertEquals(sizes[i][1], game().getCurrentColumnCount());
			assertEquals(sizes[i][0] * sizes[i][1], game().imageIds.size());
			// The 50 animal faces hold the ids from ani1 to ani9 in R.
			assertTrue(game().imageIds.stream().allMatch(id -> id >= R.drawable.ani1 && id <= R.drawable.ani9));
			assertEquals(GameScreen.class.getName(), nextStarted().getComponent().getClassName());
		}
		GridScreen grid = start(GridScreen.class);
		// Back from the grid screen returns to the category carousel.
		grid.onBackPressed();
		assertEquals(CategoryScreen.class.getName(), nextStarted().getComponent().getClassName());
	}
}
