/*
 * Robolectric tests that drive RankActivity against the test server from AppTestBase. They seed
 * players with encrypted posts, set the local best score through LevelProgress and switch the
 * shadowed network. They then wait on the view state the activity produces, and use the server's
 * request count to tell whether a fetch happened.
 */
package com.ixlalia.rank.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalia.rank.model.RankResult;
import com.telnelor.async.TaskExecutors;
import com.telnelor.errorking.AppTestBase;
import com.telnelor.errorking.LevelProgress;
import com.telnelor.errorking.R;
import com.telnelor.errorking.ShareApplication;
import com.telnelor.util.CipherUtil;
import com.telnelor.util.HttpUtils;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

/** The rank board: first visit with sign-up, the nickname checks, a second visit, the preload. */
public class RankTest extends AppTestBase {

	/**
	 * Reads the text of the TextView with this id under the given view, for form titles and row
	 * cells.
	 */
	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Robolectric shadow of the app's ConnectivityManager, through which the tests set or clear
	 * the active network.
	 */
	static ShadowConnectivityManager net() {
		return shadowOf((ConnectivityManager) ShareApplication.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE));
	}

	static RankActivity open() {
		return Robolectric.buildActivity(RankActivity.class).setup().get();
	}

	// 404 opens the form; the sign-up shows the sorted, striped board with my rank.
	@Test
	public void firstVisitSignsUpAndShowsSortedBoard() throws Exception {
		// Seeds three players directly on the server with encrypted type 302 posts; each score is
		// above the local 900000000, so the new user ranks fourth.
		for (String p : new String[] { "Tom:910000000", "Ann:930000000", "Bob:920000000" }) {
			String[] np = p.split(":");
			HttpUtils.postData(server.baseUrl() + "/actg2/?type=302", CipherUtil.encrypt(new JSONObject()
					.put("gameuserid", "rank-" + np[0]).put("name", np[0]).put("score", Integer.parseInt(np[1]))
					.put("isregister", true).toString(), "com.ixlalia"));
		}
		LevelProgress.getInstance().updateMaxReached(900000000);
		RankActivity a = open();
		View form = a.findViewById(R.id.rank_container);
		// The form appears once the activity's first request settles, and the title check proves
		// it is the nickname form.
		waitFor(() -> form.getVisibility() == View.VISIBLE);
		assertEquals("设置昵称", text(form, R.id.nickname_title));
		((EditText) a.findViewById(R.id.nickname_input)).setText(" Me ");
		a.findViewById(R.id.nickname_submit).performClick();
		// While the sign-up is in flight the submit button hides and the loading view shows.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.nickname_submit).getVisibility());
		assertEquals(View.VISIBLE, a.loadingView.getVisibility());
		waitFor(() -> form.getVisibility() == View.GONE);
		assertEquals(View.GONE, a.loadingView.getVisibility());
		assertEquals("我的分数：900000000", a.scoreText.getText().toString());
		assertEquals("我的排名：4", a.rankText.getText().toString());
		// The input had spaces around Me, so the nickname is trimmed.
		assertEquals("我的昵称：Me", a.nameText.getText().toString());
		// Rows are sorted by score, highest first; the top three ranks carry a No. prefix and my
		// row shows a bare number.
		String[] rows = { "No.1 Ann 930000000", "No.2 Bob 920000000", "No.3 Tom 910000000", "4 Me 900000000" };
		for (int i = 0; i < rows.length; i++) {
			View row = a.adapter.getView(i, null, a.listView);
			assertEquals(rows[i], text(row, R.id.rank_no) + " " + text(row, R.id.rank_name) + " "
					+ text(row, R.id.rank_score));
			// Rank numbers use one color for the first three rows and another for the rest.
			assertEquals(i < 3 ? 0xFFFF6600 : 0xFF333333, ((TextView) row.findViewById(R.id.rank_no)).getCurrentTextColor());
			// Backgrounds alternate, with even indexes sharing one color and odd indexes the
			// other.
			assertEquals(i % 2 == 0 ? 0xFFFFFFFF : 0xFFEEEEEE, ((ColorDrawable) row.getBackground()).getColor());
		}
		a.findViewById(R.id.btn_back).performClick();
		assertTrue(a.isFinishing());
	}

	// Empty, too long, refused character, no network, no answer; cancel closes.
	@Test
	public void nicknameChecks() throws Exception {
		RankActivity a = open();
		View form = a.findViewById(R.id.rank_container), submit = a.findViewById(R.id.nickname_submit);
		EditText input = a.findViewById(R.id.nickname_input);
		waitFor(() -> form.getVisibility() == View.VISIBLE);
		// Pairs of input and expected toast: empty, eleven characters against the ten-character
		// limit, and a refused character.
		String[] cases = { "", "昵称不能为空", "12345678901", "昵称不能超过10个字", "我爱你", "昵称不能包含“爱”" };
		for (int i = 0; i < cases.length; i += 2) {
			input.setText(cases[i]);
			submit.performClick();
			assertEquals(cases[i + 1], ShadowToast.getTextOfLatestToast());
		}
		NetworkInfo on = a.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		net().setActiveNetworkInfo(null);
		input.setText("Nick");
		submit.performClick();
		assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
		// Offline, the submit never starts a request, so the button stays visible.
		assertEquals(View.VISIBLE, submit.getVisibility());
		net().setActiveNetworkInfo(on);
		// Points the server setting somewhere the request fails, so this submit goes out and then
		// errors.
		System.setProperty("errorking.server", "http://127.0.0.1:1");
		submit.performClick();
		assertEquals(View.INVISIBLE, submit.getVisibility());
		// The button returns only after the failed request ends; the form stays open and the
		// loading view is hidden.
		waitFor(() -> submit.getVisibility() == View.VISIBLE);
		assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, form.getVisibility());
		assertEquals(View.GONE, a.loadingView.getVisibility());
		a.findViewById(R.id.nickname_cancel).performClick();
		assertTrue(a.isFinishing());
	}

	// A fresh stored result is shown without a fetch; a new score toasts offline, then refetches for the stored user;
	// an answer without a list is stored too.
	@Test
	public void secondVisitShowsStoredResult() throws Exception {
		NetworkInfo on = ShareApplication.getInstance().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		// The best score is raised to 500 with the network off, then the network is restored
		// before Sam signs up directly through RankApi.
		net().setActiveNetworkInfo(null);
		LevelProgress.getInstance().updateMaxReached(500);
		net().setActiveNetworkInfo(on);
		RankResult signedUp = RankApi.fetchRank(null, 500, true, "Sam");
		// Request count after the sign-up; later equal counts show that no fetch happened.
		int requests = server.requests;
		RankActivity a = open();
		// The stored result is fresh, so the board shows its rank, name and list without a
		// request.
		waitFor(() -> a.rankText.getText().toString().equals("我的排名：" + signedUp.userInfo.rank));
		assertEquals("我的昵称：Sam", a.nameText.getText().toString());
		assertEquals(signedUp.userList.size(), a.adapter.getCount());
		assertEquals(View.GONE, a.loadingView.getVisibility());
		assertEquals(requests, server.requests);
		net().setActiveNetworkInfo(null);
		// A new best of 520 while offline makes the board toast, show the new score and send
		// nothing.
		LevelProgress.getInstance().updateMaxReached(520);
		RankActivity b = open();
		waitFor(() -> "当前网络不可用".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("我的分数：520", b.scoreText.getText().toString());
		assertEquals(requests, server.requests);
		net().setActiveNetworkInfo(on);
		RankActivity c = open();
		// Back online, one request refetches for the stored user Sam, now at 520, and the nickname
		// form stays hidden.
		waitFor(() -> c.result != null && c.result.userInfo != null && c.result.userInfo.score == 520);
		assertEquals(requests + 1, server.requests);
		assertEquals("我的昵称：Sam", c.nameText.getText().toString());
		assertEquals(View.GONE, c.findViewById(R.id.rank_container).getVisibility());
		// A result saved without a list loads back with an empty list, not null.
		c.result.userList = null;
		EncryptedStore.save("wtrank", c.result);
		assertEquals(0, RankApi.loadCached().userList.size());
	}

	// A new best score is sent for the stored user, and nothing before any sign-up.
	@Test
	public void preloadSendsNewBestScore() throws Exception {
		// The cast holds because a cached thread pool is a ThreadPoolExecutor, and its completed
		// count shows when background work has finished.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) TaskExecutors.defaultExecutor;
		int requests = server.requests;
		long done = pool.getCompletedTaskCount();
		LevelProgress.getInstance().updateMaxReached(300);
		// After the raise to 300 a background task completes, yet the server has seen nothing,
		// since no one has signed up.
		waitFor(() -> pool.getCompletedTaskCount() > done);
		assertEquals(requests, server.requests);
		assertTrue(RankApi.fetchRank(null, 300, true, "Pat").isOk);
		LevelProgress.getInstance().updateMaxReached(340);
		// Raising the best to 340 after Pat signs up sends one more request, and the stored result
		// then carries 340.
		waitFor(() -> server.requests == requests + 2 && RankApi.loadCached().userInfo.score == 340);
		assertEquals("Pat", RankApi.loadCached().userInfo.name);
	}
}
