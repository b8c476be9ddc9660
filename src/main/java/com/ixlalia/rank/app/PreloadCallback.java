package com.ixlalia.rank.app;

import com.ixlalia.rank.util.AsyncCallback;

/**
 * 后台预加载排行数据
 * 
 * 
 */
public final class PreloadCallback extends AsyncCallback {

	final int mode;

	public PreloadCallback(int mode) {
		this.mode = mode;
	}

	@Override
	public final Object loadInBackground() {
		return RankApi.requestRank(null, this.mode, false, true, null);
	}

	@Override
	public final void onResult(Object result) {
	}
}
