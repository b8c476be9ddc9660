/*
 * Standalone result screen with three buttons, each of which closes it; btn_stage first opens the
 * level list, while btn_result and btn_return only close.
 */
package com.telnelor.errorking.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.telnelor.common.util.ViewUtil;
import com.telnelor.errorking.R;

public class GameResultActivity extends BaseActivity implements
		OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		ViewUtil.setOnClick(this, R.id.btn_result, R.id.btn_stage,
				R.id.btn_return);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_stage:
			GuankaActivity.start(this);
			break;
		default:
			break;
		}
		// Runs for every button, after any navigation above.
		finish();
	}
}
