/*
 * Progress spinner for the rank board; show makes it indeterminate and raises it above its
 * siblings.
 */
package com.ixlalia.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 排行榜加载中
 */
public class RankLoadingView extends ProgressBar {

	public RankLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void show() {
		setIndeterminate(true);
		bringToFront();
	}
}
