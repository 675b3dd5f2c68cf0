/*
 * Drives SettingScreen's buttons and checks their effects: the sound button flips game().sound,
 * swaps the sound icon and plays the click sound only when sound was on before the click. The
 * review, more-apps and help buttons each start an intent, and back starts FirstScreen.
 */
package com.dorderel.memory.matchup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

public class SettingsTest extends AppTest {

	/**
	 * Returns the drawable resource id the sound image's background was created from, which shows
	 * which icon is displayed.
	 */
	private static int shownImage(SettingScreen settings) {
		return shadowOf(settings.findViewById(R.id.soundImageText).getBackground()).getCreatedFromResId();
	}

	@Test
	public void soundButtonTogglesSoundAndClicksOnlyWhenItWasOn() {
		SettingScreen settings = start(SettingScreen.class);
		ShadowSoundPool sounds = shadowOf(wrapper().getSoundManager().soundPool);
		View soundButton = settings.findViewById(R.id.soundButton);

		// Sound is on at start, so this click turns it off and still plays the click.
		soundButton.performClick();
		assertFalse(game().sound);
		assertEquals(R.drawable.sound_off, shownImage(settings));
		assertTrue(sounds.wasResourcePlayed(R.raw.click));

		// Clearing the played record means the next check sees only the second click.
		sounds.clearPlayed();
		soundButton.performClick();
		assertTrue(game().sound);
		assertEquals(R.drawable.sound_on, shownImage(settings));
		assertFalse(sounds.wasResourcePlayed(R.raw.click));
	}

	@Test
	public void otherButtonsOpenTheirPages() {
		SettingScreen settings = start(SettingScreen.class);
		settings.findViewById(R.id.reviewButton).performClick();
		assertEquals("market://details?id=com.dorderel.memory.matchup", nextStarted().getDataString());
		settings.findViewById(R.id.moreAppsButton).performClick();
		assertEquals("https://play.google.com/store/apps/developer?id=DORDEREL", nextStarted().getDataString());

		settings.findViewById(R.id.HelpButton).performClick();
		assertEquals(HelpActivity.class.getName(), nextStarted().getComponent().getClassName());
		// The intent only names HelpActivity, so it is started separately to check that its first
		// scroll child shows the help string.
		HelpActivity help = start(HelpActivity.class);
		ViewGroup scroll = (ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(help.getString(R.string.help), ((TextView) scroll.getChildAt(0)).getText().toString());

		settings.onBackPressed();
		assertEquals(FirstScreen.class.getName(), nextStarted().getComponent().getClassName());
	}
}
