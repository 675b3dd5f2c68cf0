// Stand-in for Google Play game services' GamesClient: it keeps the submitted scores here, since
// there is no game server.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class GamesClient {
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

	private final Map<String, Long> scores = new HashMap<String, Long>();

	public void submitScore(String leaderboardId, long score) {
		// Kept locally; the real client sends it to the server.
		scores.put(leaderboardId, score);
	}

	public Long getSubmittedScore(String leaderboardId) {
		return scores.get(leaderboardId);
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
	}
}
