/*
 * Serves the page request from a local HttpServer that FacebookLike finds through the
 * matchup.graph.url property. The tests then check what the fetch leaves under FACEBOOK_LIKE1 and
 * what the menu shows from it. One test waits for a stored count and cycles the menu to display
 * it. The other waits until the server has answered, then checks that a reply without likes leaves
 * an earlier count in place.
 */
package com.dorderel.memory.matchup;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class FacebookLikeTest extends AppTest {

	private HttpServer graph;
	/**
	 * Counted down by the server handler after it has sent its reply, so a test can wait until the
	 * background fetch has received the answer.
	 */
	private final CountDownLatch answered = new CountDownLatch(1);

	private SharedPreferences records() {
		// Read directly, so assertions see what the fetch thread stored without going through
		// RefrenceWrapper.
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.dorderel.christmas.memory", Context.MODE_PRIVATE);
	}

	/** A Graph API on this machine that answers the page's request with the given JSON. */
	private void graphAnswers(String json) throws Exception {
		// Port 0 lets the system pick a free port, which goes into the property that FacebookLike
		// reads on each fetch; the context path is the page id that FacebookLike appends.
		graph = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		graph.createContext("/100000000000000", exchange -> {
			byte[] body = json.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
			answered.countDown();
		});
		graph.start();
		System.setProperty("matchup.graph.url", "http://localhost:" + graph.getAddress().getPort() + "/");
	}

	@After
	public void stopGraph() {
		// Moves the property off this test's port before the server stops, so later menus don't
		// send their fetch here.
		System.setProperty("matchup.graph.url", "http://localhost:9/");
		graph.stop(0);
	}

	@Test
	public void menuShowsTheFetchedLikeCount() throws Exception {
		graphAnswers("{\"id\":\"100000000000000\",\"likes\":1234}");
		ActivityController<FirstScreen> menu = Robolectric.buildActivity(FirstScreen.class).setup();
		// Polls up to 100 times at 50 ms, about five seconds, for the fetch thread to store the
		// count.
		for (int i = 0; i < 100 && records().getString("FACEBOOK_LIKE1", null) == null; i++) {
			Thread.sleep(50);
		}
		// The count arrives after setup, so the menu is taken through stop and start again for its
		// like text to show the stored value.
		menu.pause().stop().start();
		assertEquals("1234 people like", ((TextView) menu.get().findViewById(R.id.facebookText)).getText().toString());
	}

	@Test
	public void answerWithoutLikesKeepsTheStoredCount() throws Exception {
		records().edit().putString("FACEBOOK_LIKE1", "77").commit();
		graphAnswers("{\"id\":\"100000000000000\"}");
		start(FirstScreen.class);
		// The extra 300 ms gives the fetch thread time to parse the reply; getLong throws on the
		// missing likes key, and the catch leaves the stored 77 untouched.
		assertTrue(answered.await(5, TimeUnit.SECONDS));
		Thread.sleep(300);
		assertEquals("77", records().getString("FACEBOOK_LIKE1", null));
	}
}
