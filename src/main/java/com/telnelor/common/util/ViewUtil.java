/*
 * setOnClick makes the activity the click listener for each id it finds, skipping missing views,
 * and needs the activity to implement View.OnClickListener. setVisibility skips null views and
 * unchanged values.
 */
package com.telnelor.common.util;

import android.app.Activity;
import android.view.View;

public final class ViewUtil {

	/**
	 * activity作为这些控件的点击监听
	 */
	public static void setOnClick(Activity activity, int... ids) {
		for (int id : ids) {
			View view = activity.findViewById(id);
			if (view != null) {
				view.setOnClickListener((View.OnClickListener) activity);
			}
		}
	}

	public static void setVisibility(View view, int visibility) {
		if (view != null && view.getVisibility() != visibility) {
			view.setVisibility(visibility);
		}
	}
}
