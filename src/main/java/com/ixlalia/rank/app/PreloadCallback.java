/*
 * Fetches rank data for one score in the background, then drops the result.
 */
package com.ixlalia.rank.app;

import com.ixlalia.rank.util.AsyncCallback;

/**
 * 后台预加载排行数据
 * 
 * 
 */
public final class PreloadCallback extends AsyncCallback {

	/**
	 * Score passed unchanged to the rank request.
	 */
	final int score;

	public PreloadCallback(int score) {
		this.score = score;
	}

	@Override
	public final Object loadInBackground() {
		return RankApi.requestRank(null, this.score, false, true, null);
	}

	@Override
	public final void onResult(Object result) {
	}
}
