/*
 * Checks start-up on fresh progress: the static state the Application sets when the process
 * starts, then the launcher screen's level and best-score texts, and the activity each of its
 * three buttons starts.
 */
package com.telnelor.errorking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixlalia.rank.app.RankActivity;
import com.telnelor.common.AppGlobals;
import com.telnelor.common.ProcessState;
import com.telnelor.common.ProcessType;
import com.telnelor.errorking.activity.GameActivity;
import com.telnelor.errorking.activity.GuankaActivity;
import com.telnelor.errorking.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start: the Application, then the launcher MainActivity and its three buttons. */
public class AppLaunchTest extends AppTestBase {

	@Test
	public void launch() {
		ShareApplication app = ShareApplication.getInstance();
		assertEquals(1, ShareApplication.versionCode);
		assertEquals(100, ShareApplication.channel);
		assertSame(ProcessType.UI, ProcessState.processType);
		assertSame(app, AppGlobals.instance.context);
		assertEquals(4104, ShareApplication.gameState.status);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		String level = ((TextView) main.findViewById(R.id.text_level)).getText().toString();
		String best = ((TextView) main.findViewById(R.id.text_best_level)).getText().toString();
		System.out.println("Main screen: " + level + " / " + best);
		// The expected text comes from the app's own format resource, so only the level number is
		// fixed here, and it is 1 because progress starts fresh.
		assertEquals(String.format(main.getString(R.string.level_format), "1"), level);
		assertEquals("最高得分：0", best);

		main.findViewById(R.id.start_game).performClick();
		// getNextStartedActivity removes the intent it returns, so each later call sees just the
		// intent from the click before it.
		Intent game = shadowOf(main).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		// The default 0 makes a missing extra fail rather than pass.
		assertEquals(1, game.getIntExtra("guanka", 0));
		main.findViewById(R.id.btn_stage).performClick();
		assertEquals(GuankaActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.btn_rank).performClick();
		assertEquals(RankActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
