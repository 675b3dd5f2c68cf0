package com.dorderel.memory.matchup;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how to play, opened from the settings screen.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the layout is set; this screen registers no listeners.
		setContentView(R.layout.help_screen);
	}
}
