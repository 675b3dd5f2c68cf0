package com.dorderel.memory.matchup;

import android.app.Activity;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the like count of the Facebook page off the UI thread and stores it under FACEBOOK_LIKE1,
 * where FirstScreen reads it. On any failure the stored value stays as it was.
 */
public class FacebookLike {

	private static final String PAGE_ID = "100000000000000";

	private RefrenceWrapper refrenceWrapper;
	private Activity activity;

	public FacebookLike(RefrenceWrapper refrenceWrapper, Activity activity) {
		this.refrenceWrapper = refrenceWrapper;
		this.activity = activity;
		// The fetch runs on its own thread because Android forbids network access on the UI
		// thread, so the constructor returns before any count arrives.
		new Thread(new Runnable() {
			@Override
			public void run() {
				fetchLikes();
			}
		}).start();
	}

	private void fetchLikes() {
		try {
			// The system property matchup.graph.url points the Graph API address elsewhere.
			String graphUrl = System.getProperty("matchup.graph.url", "https://graph.facebook.com/");
			HttpURLConnection connection = (HttpURLConnection) new URL(graphUrl + PAGE_ID).openConnection();
			// Both timeouts are 10 s, so a server that stops answering cannot hold this thread
			// indefinitely.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			StringBuilder answer = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				answer.append(line);
			}
			reader.close();
			// getLong throws when "likes" is absent; the catch then skips the store, so the
			// previous count stays.
			long likes = new JSONObject(answer.toString()).getLong("likes");
			refrenceWrapper.addRecordStore(activity, "FACEBOOK_LIKE1", String.valueOf(likes));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
