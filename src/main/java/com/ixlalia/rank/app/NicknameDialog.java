/*
 * Runs the inline nickname form inside the rank screen's container view. init must run before show
 * or hide, because it looks up every view and attaches this listener to both buttons. On submit,
 * the name is checked for being empty, for length and for restricted characters, and then for
 * network availability; only after that does a background SubmitCallback start. SubmitCallback
 * reads score, submitButton, errorText and activity back from this object. Cancel closes the whole
 * activity.
 */
package com.ixlalia.rank.app;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telnelor.errorking.R;
import com.telnelor.util.NetworkUtil;
import com.ixlalia.rank.util.AsyncRunner;
import com.ixlalia.rank.util.Toaster;

/**
 * 更改名字
 * 
 */

public final class NicknameDialog implements View.OnClickListener {
	public NicknameDialog(RankActivity activity) {
		this.activity = activity;
	}
	
	private View container;
	private TextView titleText;
	private TextView hintText;
	TextView errorText;
	private EditText inputField;
	Button submitButton;
	private Button cancelButton;
	RankActivity activity;
	
	/**
	 * Score passed to show; SubmitCallback sends it with the registration request.
	 */
	int score;

	private void showToast(String text) {
		Toast.makeText(this.activity, text, Toast.LENGTH_SHORT).show();
	}
	
	private void showToastRes(int resId)
	{
		showToast(this.activity.getString(resId));
	}
	
	private String messageFormat;

	public final void init() {
		Resources resources = activity.getResources();
		messageFormat = resources.getString(R.string.nickname_error);
		container = activity.findViewById(R.id.rank_container);
		
		titleText = (TextView) container.findViewById(R.id.nickname_title);
		hintText = (TextView) container.findViewById(R.id.nickname_hint);
		
		errorText = (TextView) container.findViewById(R.id.nickname_error);

		inputField = (EditText) container.findViewById(R.id.nickname_input);

		submitButton = (Button) container.findViewById(R.id.nickname_submit);

		cancelButton = (Button) container.findViewById(R.id.nickname_cancel);

		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	public final void show(int score) {
		this.score = score;
		container.setVisibility(View.VISIBLE);
		inputField.setText("");
		titleText.setText(activity.getString(R.string.rank_nickname_title));
		hintText.setText("请输入您的昵称");
		errorText.setVisibility(View.GONE);
	}

	public final void hide() {
		container.setVisibility(View.GONE);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.nickname_submit:

			String name = inputField.getText().toString();
			if (TextUtils.isEmpty(name)) {
				showToastRes(R.string.nickname_empty);
			} else {

				name = name.trim();
				// The limit counts the chars of the trimmed name: 11 characters are rejected and
				// 10 are accepted.
				if (name.length() > 10) {
					showToastRes(R.string.nickname_too_long);
				}
				else {

					// Each character is checked separately. The first one found in the name is
					// reported through the nickname_error format string, and checking stops there.
					String wordRestricted = "日功爱性妈爹爸操逼";
					boolean found = false;
					for (int i = 0; i < wordRestricted.length(); i++) {
						char ch = wordRestricted.charAt(i);
						if (name.contains(String.valueOf(ch))) {
							showToast(String.format(messageFormat, String.valueOf(ch)));
							found = true;
							break;
						}
					}

					if (!found) {
						if (!NetworkUtil
								.isNetworkAvailable(this.activity)) {
							Toaster.show(activity, "当前网络不可用");
						} else {

							// Hiding the button prevents a second submit until SubmitCallback
							// makes it visible again.
							submitButton.setVisibility(View.INVISIBLE);
							this.activity.showLoading();
							AsyncRunner.execute(new SubmitCallback(this,
									name));
						}
					}
				}
			}
			break;
		case R.id.nickname_cancel:
			this.activity.finish();
			break;
		}
	}
}
