/*
 * Click handler that closes its RankActivity by calling finish on it whenever the view is tapped.
 */
package com.ixlalia.rank.app;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final RankActivity activity;

	BackClickListener(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
