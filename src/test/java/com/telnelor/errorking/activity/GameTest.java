/*
 * Drives GameActivity through whole rounds under fixed seeds and checks scoring, the LevelProgress
 * counters, the answer and result panels and the result screens' buttons, then tests LevelProgress
 * on its own. play seeds the static Random in CiYuStatus before building the activity, so the
 * question, gameStyle and answerStyle of each level follow from the seed. It then idles the main
 * looper until a question is shown. Steps that expect a new question wait on hasQuestion the same
 * way, since it turns false after an answer.
 */
package com.telnelor.errorking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixlalia.crackdef.data.CiYuStatus;
import com.telnelor.errorking.AppTestBase;
import com.telnelor.errorking.LevelProgress;
import com.telnelor.errorking.PrefsHelper;
import com.telnelor.errorking.R;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GameTest extends AppTestBase {

	/**
	 * The seed has to be set before buildActivity, because setup starts drawing the first
	 * question; get(null) works only because the field is static.
	 */
	private static GameActivity play(long seed, int level) throws Exception {
		Field f = CiYuStatus.class.getDeclaredField("random");
		f.setAccessible(true);
		((Random) f.get(null)).setSeed(seed);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("guanka", level);
		GameActivity a = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		waitFor(() -> a.hasQuestion);
		return a;
	}

	/**
	 * The View overload confines the search to one subtree, which matters because ids such as
	 * score exist both in the game panel and in the result view.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static void click(Activity a, int id) {
		// performClick returns true only when a click listener ran, so a button left without one
		// fails here.
		assertTrue(a.findViewById(id).performClick());
	}

	private static void assertChoices(GameActivity a, String one, String two) {
		assertEquals(one, text(a, R.id.ciyu_chioce_one));
		assertEquals(two, text(a, R.id.ciyu_chioce_two));
	}

	@Test // seed 4108: level 1 gameStyle 0/answerStyle 0, level 2 gameStyle 1/answerStyle 1
	public void rightThenWrongAnswer() throws Exception {
		GameActivity a = play(4108, 1);
		assertEquals(0, a.gameStatus.gameStyle);
		// With gameStyle 0 both choice buttons are blank and the player only judges the boxed
		// character; with this seed choice two is the right answer.
		assertChoices(a, "", "");
		assertEquals("方框中的字是错误还是正确？", text(a, R.id.txt_tip));
		// On a level above highest, the remaining text shows the best score; answerStyles shows
		// the other case.
		assertEquals("最高得分：0", text(a, R.id.remaining));
		click(a, R.id.ciyu_chioce_two);
		// One right answer traces as: score 0 to 1, current 1 to 2, highest 0 to 1, and the answer
		// panel shows the whole word.
		assertEquals(1, a.score);
		assertEquals(2, a.gameProgress.current);
		assertEquals(1, a.gameProgress.highest);
		assertEquals(View.VISIBLE, a.findViewById(R.id.answer_panel).getVisibility());
		assertEquals("刚愎自用", text(a, R.id.text_answer));
		assertFalse(a.hasQuestion);
		waitFor(() -> a.hasQuestion);
		assertEquals("得分：1", text(a, R.id.score));
		assertEquals(1, a.gameStatus.answerStyle);
		assertChoices(a, "印", "映");
		assertEquals("选出方框中正确的字", text(a, R.id.txt_tip));

		// Choice two is 映 where 心心相印 needs 印, so this answer is wrong and ends the game; current
		// and highest still move on to 3 and 2, while maxReached keeps the final score of 1.
		click(a, R.id.ciyu_chioce_two);
		assertEquals(3, a.gameProgress.current);
		assertEquals(2, a.gameProgress.highest);
		assertEquals(1, a.gameProgress.maxReached);
		assertEquals(View.GONE, a.findViewById(R.id.game_panel).getVisibility());
		View result = a.resultPanel.resultView;
		assertEquals("游戏结束", text(result, R.id.txt_result));
		assertEquals("最高得分：1", text(result, R.id.txt_success));
		assertEquals("得分：1", text(result, R.id.score));
		int main = a.getResources().getColor(R.color.solid_game_main_color);
		// The fourth cell holds the boxed character and is drawn white; the other three use the
		// main game colour.
		int[] cells = { R.id.ciyu_r_1, R.id.ciyu_r_2, R.id.ciyu_r_3, R.id.ciyu_r_4 };
		String word = "心心相印";
		for (int i = 0; i < 4; i++) {
			TextView cell = a.findViewById(cells[i]);
			assertEquals(word.substring(i, i + 1), cell.getText().toString());
			assertEquals(i == 3 ? Color.WHITE : main, cell.getCurrentTextColor());
		}
	}

	@Test // seed 7: level 1 gameStyle 1/answerStyle 1, level 2 gameStyle 1/answerStyle 0; replaying passed levels scores nothing
	public void answerStyles() throws Exception {
		LevelProgress.getInstance().highest = 5;
		GameActivity a = play(7, 1);
		assertEquals("已通过的关卡", text(a, R.id.remaining));
		// In the cases shown, answerStyle 1 puts the right character in choice one and answerStyle
		// 0 puts it in choice two; compare 印/映 in the other test with 映/印 below.
		assertChoices(a, "愎", "复");
		click(a, R.id.ciyu_chioce_one);
		assertEquals(2, a.gameProgress.current);
		// Level 1 is at or below highest 5, so the right answer moves current on but adds nothing
		// to the score, and no result view exists yet.
		assertEquals(0, a.score);
		assertNull(a.resultPanel.resultView);
		waitFor(() -> a.hasQuestion);
		assertEquals(0, a.gameStatus.answerStyle);
		assertChoices(a, "映", "印");
		// 映 is wrong under answerStyle 0 here, so the game ends.
		click(a, R.id.ciyu_chioce_one);
		assertEquals("游戏结束", text(a, R.id.txt_result));
		assertEquals(3, a.gameProgress.current);
	}

	@Test // show the score, back to the question, stage list; at the last level a right answer passes it and ends the game, then return
	public void resultPanelButtons() throws Exception {
		GameActivity a = play(4108, 1);
		click(a, R.id.ciyu_chioce_two);
		waitFor(() -> a.hasQuestion);
		// Showing the current result hides the game panel; btn_result then hides the result view
		// again and returns to the same question with the score kept.
		click(a, R.id.btn_show_result);
		assertEquals("当前成绩", text(a, R.id.txt_result));
		assertEquals(View.GONE, a.findViewById(R.id.game_panel).getVisibility());
		click(a, R.id.btn_result);
		assertEquals(View.VISIBLE, a.findViewById(R.id.game_panel).getVisibility());
		assertEquals(View.GONE, a.resultPanel.resultView.getVisibility());
		assertTrue(a.hasQuestion);
		assertEquals(1, a.score);
		click(a, R.id.btn_stage);
		assertEquals(GuankaActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
		// Leaving for the level list finishes the activity, and maxReached already holds the score
		// of 1.
		assertEquals(1, a.gameProgress.maxReached);

		LevelProgress p = LevelProgress.getInstance();
		// advance raises highest to the current level before moving on, so the loop stops at
		// current 487 with highest 486.
		while (p.hasNext()) {
			p.advance();
		}
		assertEquals(486, p.highest);
		GameActivity last = play(4108, 487);
		// At the last level a right answer passes it, raising highest to 487, and with no next
		// level the game ends with score 1.
		click(last, R.id.ciyu_chioce_two);
		assertEquals(1, last.score);
		assertEquals(487, p.highest);
		assertEquals("游戏结束", text(last, R.id.txt_result));
		assertEquals(View.VISIBLE, last.resultPanel.resultView.getVisibility());
		assertEquals("得分：1", text(last.resultPanel.resultView, R.id.score));
		// Here btn_result restarts the last level instead: the score resets to 0 and a new
		// question loads for level 487.
		click(last, R.id.btn_result);
		assertEquals(0, last.score);
		assertFalse(last.hasQuestion);
		waitFor(() -> last.hasQuestion);
		assertEquals(487, last.gameProgress.current);
		click(last, R.id.btn_return);
		assertTrue(last.isFinishing());
		// btn_return only finishes; no activity is started.
		assertNull(shadowOf(last).getNextStartedActivity());
	}

	@Test // GameResultActivity: stage opens the level list, every button finishes
	public void resultScreen() {
		// Each button gets a new activity because every click finishes it; only btn_stage also
		// starts GuankaActivity.
		for (int id : new int[] { R.id.btn_stage, R.id.btn_result, R.id.btn_return }) {
			GameResultActivity r = Robolectric.buildActivity(GameResultActivity.class).setup().get();
			click(r, id);
			assertTrue(r.isFinishing());
			Intent next = shadowOf(r).getNextStartedActivity();
			assertEquals(id == R.id.btn_stage, next != null
					&& GuankaActivity.class.getName().equals(next.getComponent().getClassName()));
		}
	}

	@Test // setCurrent bounds, advance, the last level, best score only upward, no restore after a restart
	public void levelProgressRules() throws Exception {
		LevelProgress p = LevelProgress.getInstance();
		assertEquals(1, p.current);
		assertEquals(0, p.highest);
		assertEquals(487, p.total);
		// setCurrent ignores levels below 1 or above highest + 1: with highest 0, both 2 and 0 are
		// refused and current stays 1.
		p.setCurrent(2);
		p.setCurrent(0);
		assertEquals(1, p.current);
		p.advance();
		assertEquals(2, p.current);
		assertEquals(1, p.highest);
		p.setCurrent(1);
		assertEquals(1, p.current);
		// 488 exceeds total 487, so it is refused even though highest + 1 allows it.
		p.highest = 487;
		p.setCurrent(488);
		assertEquals(1, p.current);
		p.highest = 486;
		// 487 equals highest + 1 and is the last level, so hasNext is false; advance there keeps
		// current at 487 but still raises highest to 487.
		p.setCurrent(487);
		assertEquals(487, p.current);
		assertFalse(p.hasNext());
		p.advance();
		assertEquals(487, p.current);
		assertEquals(487, p.highest);
		// updateMaxReached only raises the value: 5 then 3 leaves 5.
		p.updateMaxReached(5);
		p.updateMaxReached(3);
		assertEquals(5, p.maxReached);

		// Prefs now hold a value under key "0", yet a new instance made after clearing the
		// singleton starts at level 1 with highest and maxReached 0, so these fields are not read
		// back from prefs.
		assertNotNull(PrefsHelper.getValue("0"));
		Field instance = LevelProgress.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		LevelProgress fresh = LevelProgress.getInstance();
		assertNotSame(p, fresh);
		assertEquals(1, fresh.current);
		assertEquals(0, fresh.highest);
		assertEquals(0, fresh.maxReached);
	}
}
