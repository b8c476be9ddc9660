/*
 * Fetches a new ranking using the activity's current result and best score, then hides the loading
 * view and shows the reply. A failed reply with code 404 opens the nickname form so the player can
 * register. Other failures show the server message, and a null reply shows a network error.
 */
package com.ixlalia.rank.app;

import com.ixlalia.rank.util.AsyncCallback;
import com.ixlalia.rank.util.Toaster;
import com.ixlalia.rank.model.RankResult;

final class RefreshCallback extends AsyncCallback {

	final RankActivity activity;

	RefreshCallback(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object loadInBackground() {
		return RankApi.fetchRank(activity.result,
				activity.gameUser.bScore, false, null);
	}

	@Override
	public final void onResult(Object result) {
		RankResult r = (RankResult) result;
		activity.hideLoading();
		if (r != null) {
			activity.showResult(r);
			if (!r.isOk) {
				switch (r.code) {
				case 404:
					// 创建玩家
					activity.nicknameDialog.show(activity.gameUser.bScore);
					break;

				default:
					Toaster.show(activity, r.message);
					break;
				}
			}
		} else {
			Toaster.show(activity, "网络异常");
		}
	}
}
