/*
 * TextView subclass that adds only the constructor used for layout inflation.
 */
package com.telnelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScaleTextView extends TextView {

	public ScaleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
