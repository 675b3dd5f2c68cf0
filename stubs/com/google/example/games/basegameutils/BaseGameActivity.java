// Stand-in for the game-services sample helper BaseGameActivity: there is no sign-in service, so
// the player is signed out until beginUserInitiatedSignIn, which signs in at once.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.games.GamesClient;

public abstract class BaseGameActivity extends Activity {
	private final GamesClient gamesClient = new GamesClient();
	private boolean signedIn;

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	public boolean isSignedIn() {
		return signedIn;
	}

	public void beginUserInitiatedSignIn() {
		// Signs in at once, with no sign-in flow.
		signedIn = true;
		onSignInSucceeded();
	}

	public GamesClient getGamesClient() {
		return gamesClient;
	}
}
