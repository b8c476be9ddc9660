/*
 * Dialog with a title, a message and two buttons, where the negative button starts hidden until
 * setNegativeButton shows it.
 */
package com.telnelor.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.telnelor.errorking.R;

/**
 * 标题、内容和两个按钮的提示框
 */
public class MessageDialog extends Dialog {

	private final TextView titleText;
	private final TextView messageText;

	public MessageDialog(Activity activity, char style) {
		super(activity);
		// Must come before setContentView, since Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_message);
		titleText = (TextView) findViewById(R.id.dialog_title);
		messageText = (TextView) findViewById(R.id.dialog_message);
		findViewById(R.id.dialog_negative).setVisibility(View.GONE);
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	public void setMessage(String message) {
		messageText.setText(message);
	}

	public void setPositiveButton(String text, View.OnClickListener listener) {
		setButton(R.id.dialog_positive, text, listener);
	}

	public void setNegativeButton(String text, View.OnClickListener listener) {
		setButton(R.id.dialog_negative, text, listener);
	}

	/**
	 * Sets the text and listener, then makes the button visible, which is how the hidden negative
	 * button appears.
	 */
	private void setButton(int id, String text, View.OnClickListener listener) {
		Button button = (Button) findViewById(id);
		button.setText(text);
		button.setOnClickListener(listener);
		button.setVisibility(View.VISIBLE);
	}
}
