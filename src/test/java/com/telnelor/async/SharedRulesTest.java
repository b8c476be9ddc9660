/*
 * Robolectric tests of shared plumbing: task reporting and key sharing, HTTP posts against the
 * test server, the cipher and encrypted store, request headers, and the buffer pool with stream
 * reading. Asynchronous outcomes are polled with waitFor.
 */
package com.telnelor.async;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.ixlalia.rank.app.EncryptedStore;
import com.ixlalia.rank.app.GameUser;
import com.telnelor.common.SessionInfo;
import com.telnelor.common.task.BackgroundTask;
import com.telnelor.common.task.TaskRunner;
import com.telnelor.errorking.AppTestBase;
import com.telnelor.errorking.PrefsHelper;
import com.telnelor.net.RequestHeaders;
import com.telnelor.util.BufferPool;
import com.telnelor.util.CipherUtil;
import com.telnelor.util.HttpException;
import com.telnelor.util.HttpUtils;
import com.telnelor.util.StreamUtil;
import com.telnelor.util.UserAgent;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONObject;
import org.junit.Test;

/** Shared rules: tasks, HTTP, ciphers, request headers and buffers. */
public class SharedRulesTest extends AppTestBase {

	/**
	 * Managed task whose background step waits on release; the default zero-count latch lets it
	 * finish at once, and results gathers what onExecute receives.
	 */
	static final class Recorder extends ManagedTask {
		final List<Object> results = new ArrayList<Object>();
		CountDownLatch release = new CountDownLatch(0);

		@Override
		protected Object[] doInBackground() {
			try {
				release.await();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			return new Object[] { "done" };
		}

		@Override
		protected void onExecute(Object[] r) {
			results.add(r[0]);
		}
	}

	/**
	 * Background task whose listener records success, result and whether it ran on the main looper
	 * as one string; a RuntimeException value is thrown instead of returned.
	 */
	static final class Listened extends BackgroundTask {
		final Object value;

		Listened(final List<Object> heard, final Object value) {
			super((success, result) -> heard.add(success + ":" + result + ":"
					+ (Looper.myLooper() == Looper.getMainLooper())));
			this.value = value;
		}

		@Override
		public Object execute() {
			if (value instanceof RuntimeException) {
				throw (RuntimeException) value;
			}
			return value;
		}
	}

	@Test
	public void tasksReportOnMainThreadAndShareRunningKeys() throws Exception {
		List<Object> heard = new ArrayList<Object>();
		TaskRunner.getInstance().execute(new Listened(heard, "word"));
		TaskRunner.getInstance().execute(new Listened(heard, new IllegalStateException("boom")));
		waitFor(() -> heard.size() == 2);
		// A returned value reports success on the main thread, and a thrown exception reports
		// failure with null, also on the main thread.
		assertTrue(heard.contains("true:word:true"));
		assertTrue(heard.contains("false:null:true"));

		TaskManager manager = new TaskManager();
		Recorder running = new Recorder();
		running.release = new CountDownLatch(1);
		Recorder child = new Recorder();
		// A second submit under a running key gets the running task back, and the child later
		// receives the same results.
		assertSame(running, manager.submit("key", running));
		assertSame(running, manager.submit("key", child));
		running.release.countDown();
		waitFor(() -> running.results.size() == 1);
		assertEquals(running.results, child.results);
		Recorder again = new Recorder();
		// Polled because the key frees only after the finish callback runs; after that, a new task
		// under the key runs on its own.
		waitFor(() -> manager.submit("key", again) == again);
		waitFor(() -> again.results.size() == 1);
	}

	@Test
	public void httpPostsReturnBodiesOrFail() throws Exception {
		String base = server.baseUrl() + "/actg2/?type=";
		// On the test server, type 102 answers versionCode 1, type 301 echoes the name in result,
		// and type 999 fails with status 404.
		assertEquals(1, new JSONObject(HttpUtils.postData(base + "102", "{}")).getInt("versionCode"));
		assertEquals("错字王", new JSONObject(HttpUtils.postData(base + "301", "{\"name\":\"错字王\"}"))
				.getJSONObject("result").getString("name"));
		try {
			HttpUtils.postData(base + "999", "{}");
			fail();
		} catch (HttpException e) {
			assertEquals(404, e.code);
		}
		String[] answers = new String[2];
		// failed posts give their connections back: the client keeps two a server
		HttpUtils.post(base + "999", "{}", null);
		HttpUtils.post(base + "999", "{}", null);
		HttpUtils.post(base + "102", "{}", result -> answers[0] = result);
		waitFor(() -> answers[0] != null);
		assertTrue(answers[0].contains("\"code\":200"));

		// Binding port 0 picks a free port, and closing the socket leaves nothing listening there.
		int closed;
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		System.setProperty("errorking.server", "http://127.0.0.1:" + closed);
		try {
			// A connection that gets no HTTP answer fails with code 0.
			HttpUtils.postData("http://203.0.113.1:8599/actg2/?type=102", "{}");
			fail();
		} catch (HttpException e) {
			assertEquals(0, e.code);
		}
		answers[1] = "pending";
		HttpUtils.post("http://203.0.113.1:8599/actg2/?type=102", "{}", result -> answers[1] = result);
		// The asynchronous form reports such a failure by passing null to its callback.
		waitFor(() -> answers[1] == null);
	}

	@Test
	public void ciphersAndEncryptedStoreReadBackOnlyWithTheirKey() throws Exception {
		String sealed = CipherUtil.encrypt("错字王", "com.ixlalia");
		// The text comes back with the same key, while another key fails with
		// IllegalArgumentException.
		assertEquals("错字王", CipherUtil.decrypt(sealed, "com.ixlalia"));
		try {
			CipherUtil.decrypt(sealed, "com.other");
			fail();
		} catch (IllegalArgumentException expected) {
		}

		GameUser user = new GameUser();
		user.name = "小明";
		// Setting the score saves the user encrypted under game_user, so loading it returns the
		// name.
		user.setBScore(12);
		assertEquals("小明", EncryptedStore.load("game_user", GameUser.class).name);
		PrefsHelper.putValue("game_user", CipherUtil.encrypt("{}", "another key"));
		// An entry sealed with another key loads as null and is removed from prefs.
		assertNull(EncryptedStore.load("game_user", GameUser.class));
		assertNull(PrefsHelper.getValue("game_user"));
	}

	@Test
	public void requestHeadersCarryTokenAndUserAgent() throws Exception {
		HttpPost post = new HttpPost("http://127.0.0.1/");
		RequestHeaders.addHeaders(post);
		Header[] headers = post.getAllHeaders();
		// Four headers, and User-Agent ends with the suffix, which is non-empty once load has run.
		assertEquals(4, headers.length);
		assertEquals("Yixin_Android/" + UserAgent.suffix, post.getFirstHeader("User-Agent").getValue());
		assertFalse(UserAgent.suffix.isEmpty());
		// The third header decrypts to JSON that carries this run's session id.
		JSONObject token = new JSONObject(CipherUtil.decrypt(headers[2].getValue(), ""));
		assertEquals(SessionInfo.get(), token.getString(""));
	}

	@Test
	public void buffersAreReusedAndStreamsRead() {
		// An empty pool hands out new 1024-byte buffers, and a recycled array of any size is
		// handed back next.
		assertEquals(1024, BufferPool.obtain().length);
		byte[] big = new byte[4096];
		BufferPool.recycle(big);
		assertSame(big, BufferPool.obtain());
		assertEquals(1024, BufferPool.obtain().length);
		byte[] smaller = new byte[2048];
		BufferPool.recycle(smaller);
		assertSame(smaller, BufferPool.obtain());
		byte[] data = "心心相印".getBytes();
		assertArrayEquals(data, StreamUtil.readBytes(new ByteArrayInputStream(data)));
		// Reading a null stream gives null.
		assertNull(StreamUtil.readBytes(null));
	}
}
