/*
 * Registers a new nickname. It sends the dialog's score with isRegister set to true and no
 * previous result, so requestRank adds the nickname and device info. When the reply comes back, it
 * restores the submit button and hides the loading view. A failure shows its message as a toast
 * and in the form's error line. A success closes the form and shows the ranking.
 */
package com.ixlalia.rank.app;

import android.view.View;

import com.ixlalia.rank.util.AsyncCallback;
import com.ixlalia.rank.util.Toaster;
import com.ixlalia.rank.model.RankResult;

final class SubmitCallback extends AsyncCallback {

	final NicknameDialog dialog;
	final String nickname;

	SubmitCallback(NicknameDialog dialog, String nickname) {
		this.dialog = dialog;
		this.nickname = nickname;
	}

	@Override
	public final Object loadInBackground() {
		return RankApi.fetchRank(null, this.dialog.score, true,
				this.nickname);
	}

	@Override
	public final void onResult(Object result) {

		RankResult r = (RankResult) result;
		
		dialog.submitButton.setVisibility(View.VISIBLE);
		dialog.activity.hideLoading();
		if (r != null) {
			if (!r.isOk) {
				Toaster.show(dialog.activity, r.message);
				dialog.errorText.setVisibility(View.VISIBLE);
				dialog.errorText.setText("错误:" + r.message);
			} else {
				dialog.hide();
				dialog.activity.showResult(r);
			}
		} else {
			Toaster.show(dialog.activity, "网络异常");
		}
	}
}
