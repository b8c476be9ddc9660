/*
 * Formats manufacturer, model and Android release into one line.
 */
package com.telnelor.common;

import android.os.Build;

public final class DeviceInfo {

	public static String getPhoneInfo() {
		return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
	}
}
