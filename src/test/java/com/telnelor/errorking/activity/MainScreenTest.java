/*
 * Checks two tasks MainActivity starts on creation against the local test server: the update
 * check, which records today's date under vsr_c_update, and the status fetch, which records it
 * under more_app_status_date and replaces ShareApplication.gameState. Tests wait on those prefs or
 * on the new state object before asserting, and the last one shows neither task runs twice on the
 * same day.
 */
package com.telnelor.errorking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.telnelor.errorking.AppTestBase;
import com.telnelor.errorking.PrefsHelper;
import com.telnelor.errorking.R;
import com.telnelor.errorking.ShareApplication;
import com.telnelor.errorking.game.MoreAppStatusTask;
import com.telnelor.game.GameState;
import com.telnelor.ui.MessageDialog;
import com.telnelor.util.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's daily update check and daily status fetch. */
public class MainScreenTest extends AppTestBase {

	private static String today() {
		return DateUtil.format("yyyyMMdd");
	}

	@Test
	public void newerVersionOpensUpdateDialog() throws Exception {
		// A server version above the app's versionCode 1 brings up the dialog; the message is
		// reset in finally because the server is shared by all tests and the per-test setup resets
		// only latestVersion.
		server.latestVersion = 2;
		server.updateMessage = "新版本上线";
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			waitFor(() -> ShadowDialog.getLatestDialog() != null);
			MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
			assertEquals("新版本上线", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
			assertFalse(shadowOf(dialog).isCancelable());
			assertEquals(today(), PrefsHelper.getValue("vsr_c_update"));
			// The positive button opens the server's update URL with ACTION_VIEW and dismisses the
			// dialog.
			dialog.findViewById(R.id.dialog_positive).performClick();
			Intent view = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(server.updateUrl, view.getDataString());
			assertFalse(dialog.isShowing());
		} finally {
			server.updateMessage = null;
		}
	}

	@Test
	public void sameVersionOrInvalidAnswerShowsNothing() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> today().equals(PrefsHelper.getValue("vsr_c_update"))
				&& PrefsHelper.getValue("more_app_status_date") != null);
		assertNull(ShadowDialog.getLatestDialog());
		// With the date cleared, a reply with code 500 and a null reply must neither show a dialog
		// nor record the date again.
		PrefsHelper.putValue("vsr_c_update", null);
		new UpdateCheckCallback(main).onResult("{\"code\":500,\"versionCode\":9}");
		new UpdateCheckCallback(main).onResult(null);
		assertNull(PrefsHelper.getValue("vsr_c_update"));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void statusFetchedOncePerDayAndExpiryKept() throws Exception {
		GameState started = ShareApplication.gameState;
		assertEquals(4104, started.status);
		Robolectric.buildActivity(MainActivity.class).setup();
		// The fetch is detected by identity: it swaps in a new GameState, here with the same
		// status 4104 and, since the server answers ready false, not ready.
		waitFor(() -> ShareApplication.gameState != started);
		assertEquals(today(), PrefsHelper.getValue("more_app_status_date"));
		assertEquals(4104, ShareApplication.gameState.status);
		assertFalse(ShareApplication.isReady());
		// The cached status loads as a separate object with the same status, but isValid is false.
		GameState stored = MoreAppStatusTask.loadCachedStatus();
		assertNotSame(ShareApplication.gameState, stored);
		assertEquals(4104, stored.status);
		assertFalse(stored.isValid());

		// The update check is waited for too, so its request is already in the count before the
		// second launch.
		waitFor(() -> PrefsHelper.getValue("vsr_c_update") != null);
		int requests = server.requests;
		Robolectric.buildActivity(MainActivity.class).setup();
		// The sleep and a looper idle give a second launch's requests time to arrive; an unchanged
		// count shows that neither task ran again.
		Thread.sleep(300);
		waitFor(() -> true);
		assertEquals(requests, server.requests);
	}
}
