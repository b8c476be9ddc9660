/*
 * First step of loading the rank screen: it reads the stored ranking off the main thread and then
 * decides whether to ask the server. A refresh starts if nothing is stored, if the stored result
 * needsRefresh, or if its score differs from the local best score, but only when the network is
 * available. Any stored result is shown at once in every case.
 */
package com.ixlalia.rank.app;

import com.telnelor.util.Logger;
import com.telnelor.util.NetworkUtil;
import com.ixlalia.rank.util.AsyncCallback;
import com.ixlalia.rank.util.AsyncRunner;
import com.ixlalia.rank.util.Toaster;
import com.ixlalia.rank.model.RankResult;

final class RankLoadCallback extends AsyncCallback {

	final RankActivity activity;

	RankLoadCallback(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object loadInBackground() {
		return RankApi.loadCached();
	}

	@Override
	public final void onResult(Object result) {

		RankResult r = (RankResult) result;
		if (r != null) {
			activity.result = r;
			Logger.debug("restoreDataInfo", r.needsRefresh() + ":"
					+ activity.gameUser.bScore);
			if (r.needsRefresh()
					|| activity.gameUser.bScore != r.userInfo.score) {

				if (!NetworkUtil.isNetworkAvailable(activity)) {
					Toaster.show(activity, "当前网络不可用");
				} else {
					activity.showLoading();
					AsyncRunner.execute(new RefreshCallback(activity));
				}

			}
			activity.showResult(r);
		} else {
			if (!NetworkUtil.isNetworkAvailable(activity)) {
				Toaster.show(activity, "当前网络不可用");
			} else {
				activity.showLoading();
				AsyncRunner.execute(new RefreshCallback(activity));
			}
		}
	}
}
