/*
 * Shows the level grid in a pager, 40 levels per page in eight rows of five. instantiateItem
 * inflates a page, keeps its row views in a RowHolder tag, and binds each row with its first level
 * number. bindRow keeps the row's five TextViews in a CellHolder that also handles their clicks,
 * and bindCell styles each level as passed, current or locked from the shared LevelProgress.
 * destroyItem detaches a page and puts it into a small pool.
 */
package com.telnelor.errorking.levels;

import android.content.res.Resources;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnelor.common.util.ViewUtil;
import com.telnelor.errorking.LevelProgress;
import com.telnelor.errorking.R;
import com.telnelor.errorking.activity.GuankaActivity;

public final class LevelPagerAdapter extends PagerAdapter {
    
	private LevelProgress progress;
	private int currentColor, passedColor, lockedColor;
	
	private int count;
	GuankaActivity activity;
	/**
	 * Holds at most four pages released by destroyItem.
	 */
	Pools.SimplePool<View> recycled = new Pools.SimplePool<View>(4);
	
	private int layoutRes = R.layout.level_page;
	private View primaryView;
	
	/**
	 * count is the number of pages, given by the caller; the three text colors are resolved once
	 * here rather than per cell.
	 */
	public LevelPagerAdapter(GuankaActivity activity, int count) {
		this.activity = activity;
		this.count = count;
		
		progress = LevelProgress.getInstance();
		
		final Resources r = activity.getResources();
        currentColor = r.getColor(R.color.level_text_current);
		passedColor = r.getColor(R.color.level_text_passed);
		lockedColor = r.getColor(R.color.level_text_locked);
    }

    private void bindRow(View view, int level) {
		// The holder is built once per row view and kept as its tag, so the lookups and listener
		// binding happen only on first use.
		CellHolder holder = (CellHolder) view.getTag();
		if (holder == null) {
			holder = new CellHolder(this);
			holder.root = view;
			holder.text1 = (TextView) view.findViewById(R.id.level_text1);
			holder.text2 = (TextView) view.findViewById(R.id.level_text2);
			holder.text3 = (TextView) view.findViewById(R.id.level_text3);
			holder.text4 = (TextView) view.findViewById(R.id.level_text4);
			holder.text5 = (TextView) view.findViewById(R.id.level_text5);
			holder.bindListeners();
			view.setTag(holder);
		}
		bindCell(holder.text1, level);
		bindCell(holder.text2, level + 1);
		bindCell(holder.text3, level + 2);
		bindCell(holder.text4, level + 3);
		bindCell(holder.text5, level + 4);
		
		// Record the row's first level so CellHolder.onClick can add the clicked cell's offset.
		holder.row = level;
	}

	private void bindCell(TextView textView, int level) {
		// Levels past 487 are hidden with INVISIBLE rather than GONE, so they keep their space;
		// e.g. page 12 starts at 481 and shows only 481–487 in an aligned grid.
		if (level > 487) {
			ViewUtil.setVisibility(textView, View.INVISIBLE);
		} else {
			ViewUtil.setVisibility(textView, View.VISIBLE);
			textView.setText(String.valueOf(level));
			// Same rule CellHolder uses: up to highest is passed, exactly highest + 1 is the next
			// playable level, and above that is locked.
			if (level <= progress.highest) {
				textView.setBackgroundResource(R.drawable.level_bg_passed);
				textView.setTextColor(passedColor);
			} else if (level == progress.highest + 1) {
				textView.setBackgroundResource(R.drawable.level_bg_current);
				textView.setTextColor(currentColor);
			} else {
				textView.setBackgroundResource(R.drawable.level_bg_locked);
				textView.setTextColor(lockedColor);
			}
		}
	}
	
	@Override
	public final int getCount() {
		return count;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// A pooled page is taken out but not reused; a fresh page is always inflated.
		recycled.acquire();
		View view = LayoutInflater.from(activity).inflate(layoutRes, container, false);
		RowHolder holder = (RowHolder) view.getTag();
		if (holder == null) {
			holder = new RowHolder(this);
			holder.root = view;
			View root = holder.root;
			holder.cell1 = root.findViewById(R.id.level_cell1);
			holder.cell2 = root.findViewById(R.id.level_cell2);
			holder.cell3 = root.findViewById(R.id.level_cell3);
			holder.cell4 = root.findViewById(R.id.level_cell4);
			holder.cell5 = root.findViewById(R.id.level_cell5);
			holder.cell6 = root.findViewById(R.id.level_cell6);
			holder.cell7 = root.findViewById(R.id.level_cell7);
			holder.cell8 = root.findViewById(R.id.level_cell8);
			view.setTag(holder);
		}
		// Position 0 starts at level 1 and position 1 at 41; each row starts five levels after the
		// one above it.
		int level = position * 40 + 1;
		bindRow(holder.cell1, level);
		bindRow(holder.cell2, level + 5);
		bindRow(holder.cell3, level + 10);
		bindRow(holder.cell4, level + 15);
		bindRow(holder.cell5, level + 20);
		bindRow(holder.cell6, level + 25);
		bindRow(holder.cell7, level + 30);
		bindRow(holder.cell8, level + 35);
		container.addView(view);
		return view;
	}

	@Override
	public final void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		this.primaryView = (View) object;
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
	    View view = (View) object;
		// Remove the page only if it is still attached to a ViewGroup.
		if (view != null && view.getParent() instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) view.getParent();
			vg.removeView(view);
		}
		recycled.release(view);
	}

	@Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page is its own key, since instantiateItem returns the view itself.
        return view == object;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return "";
    }
}
