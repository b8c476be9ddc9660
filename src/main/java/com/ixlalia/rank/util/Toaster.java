/*
 * Shows a short-duration toast with the given text in the given context.
 */
package com.ixlalia.rank.util;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
