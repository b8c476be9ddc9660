/*
 * Drives the level-select screen: a pager of 40-level pages, each eight rows of five cells, with a
 * dot indicator. The helpers find a level's cell on the shown page, send raw touch events, finish
 * a pager scroll by hand and tap a dot at its computed position. dot reads the indicator's
 * selected index by reflection. Every navigation step is followed by settle, because cell first
 * asserts the pager's current page.
 */
package com.telnelor.errorking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telnelor.errorking.AppTestBase;
import com.telnelor.errorking.LevelProgress;
import com.telnelor.errorking.R;
import com.telnelor.view.IndicatorImageView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GuankaTest extends AppTestBase {

	private static final int[] ROWS = { R.id.level_cell1, R.id.level_cell2, R.id.level_cell3, R.id.level_cell4,
			R.id.level_cell5, R.id.level_cell6, R.id.level_cell7, R.id.level_cell8 };
	private static final int[] CELLS = { R.id.level_text1, R.id.level_text2, R.id.level_text3, R.id.level_text4,
			R.id.level_text5 };

	/** The cell of a level on the page that the pager shows. */
	private static TextView cell(GuankaActivity a, int level) {
		// The pager must be on page (level - 1) / 40; level 81, for example, needs page 2 and
		// index 0 within it.
		assertEquals((level - 1) / 40, a.viewPager.getCurrentItem());
		int i = (level - 1) % 40;
		for (int c = 0; c < a.viewPager.getChildCount(); c++) {
			View page = a.viewPager.getChildAt(c);
			// The pager holds only a few pages as children, so the right one is found by its first
			// cell, which shows level - i; row i / 5 and column i % 5 then give the cell, so level
			// 40 is index 39, row 7, column 4.
			if (((TextView) page.findViewById(CELLS[0])).getText().toString().equals(String.valueOf(level - i))) {
				return page.findViewById(ROWS[i / 5]).findViewById(CELLS[i % 5]);
			}
		}
		throw new AssertionError("no page holds level " + level);
	}

	private static void touch(View v, float... actionAndX) {
		for (int i = 0; i < actionAndX.length; i += 2) {
			// Arguments come in action, x pairs; every event has time 0 and y 10.
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) actionAndX[i], actionAndX[i + 1], 10, 0));
		}
	}

	/** Ends the pager's scroll, which runs as the pager draws; nothing draws here. */
	private static void settle(GuankaActivity a) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The first call moves to the end of the scroll once idleFor has passed its duration; the
		// second finds it done and completes it.
		a.viewPager.computeScroll();
		a.viewPager.computeScroll();
	}

	private static void tapDot(GuankaActivity a, int page) {
		// Dots sit one bitmap width plus a 10 dp gap apart; a tap lands at the left padding plus
		// page steps plus 3 px into that dot, so page 1 is one step right of the first dot.
		int step = BitmapFactory.decodeResource(a.getResources(), R.drawable.guanka_tag2).getWidth()
				+ (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, a.getResources().getDisplayMetrics());
		touch(a.indicator, MotionEvent.ACTION_DOWN, a.indicator.getPaddingLeft() + page * step + 3,
				MotionEvent.ACTION_UP, a.indicator.getPaddingLeft() + page * step + 3);
		settle(a);
	}

	private static int dot(GuankaActivity a) throws Exception {
		Field f = IndicatorImageView.class.getDeclaredField("selected");
		f.setAccessible(true);
		return f.getInt(a.indicator);
	}

	@Test // colours, the last row inside the pager, locked toast, dot tap and swipe, the last page, an unlocked level, return
	public void levelSelect() throws Exception {
		LevelProgress.getInstance().highest = 3;
		GuankaActivity a = Robolectric.buildActivity(GuankaActivity.class).setup().get();
		// 487 levels at 40 a page need 13 pages, the last holding levels 481 to 487.
		assertEquals(13, a.pagerAdapter.getCount());
		assertEquals("1", cell(a, 1).getText().toString());
		int[] pager = new int[2], last = new int[2];
		a.viewPager.getLocationInWindow(pager);
		cell(a, 40).getLocationInWindow(last);
		// Level 40 is the last cell of the first page; it must lie wholly inside the pager, so the
		// eighth row is not cut off.
		assertTrue(cell(a, 40).getHeight() > 0 && last[1] >= pager[1]
				&& last[1] + cell(a, 40).getHeight() <= pager[1] + a.viewPager.getHeight());
		// With highest 3, level 3 counts as passed, 4 as current and 5 as locked.
		assertEquals(a.getColor(R.color.level_text_passed), cell(a, 3).getCurrentTextColor());
		assertEquals(a.getColor(R.color.level_text_current), cell(a, 4).getCurrentTextColor());
		assertEquals(a.getColor(R.color.level_text_locked), cell(a, 5).getCurrentTextColor());
		// A locked level only shows a toast and the screen stays open.
		assertTrue(cell(a, 5).performClick());
		assertEquals(a.getString(R.string.level_locked), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());

		tapDot(a, 1);
		assertEquals(1, dot(a));
		assertEquals("41", cell(a, 41).getText().toString());
		assertEquals("80", cell(a, 80).getText().toString());
		// A drag from x 300 to 20 goes one page forward, from page 1 to 2.
		touch(a.viewPager, MotionEvent.ACTION_DOWN, 300, MotionEvent.ACTION_MOVE, 20, MotionEvent.ACTION_UP, 20);
		settle(a);
		assertEquals(2, dot(a));
		assertEquals("81", cell(a, 81).getText().toString());

		tapDot(a, 12);
		assertEquals(12, dot(a));
		assertEquals(View.VISIBLE, cell(a, 487).getVisibility());
		// The last page has 40 cells but only seven levels, so the cells for 488 to 520 are
		// hidden.
		assertEquals(View.INVISIBLE, cell(a, 488).getVisibility());
		assertEquals(View.INVISIBLE, cell(a, 520).getVisibility());

		tapDot(a, 0);
		assertTrue(cell(a, 4).performClick());
		Intent game = shadowOf(a).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(4, game.getIntExtra("guanka", 0));
		// Choosing the current level starts the game on it and closes this screen; the return
		// button is tried on a new instance because this one is finishing.
		assertTrue(a.isFinishing());

		GuankaActivity b = Robolectric.buildActivity(GuankaActivity.class).setup().get();
		assertTrue(b.findViewById(R.id.btn_stage_return).performClick());
		assertTrue(b.isFinishing());
	}
}
