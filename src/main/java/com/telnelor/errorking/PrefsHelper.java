/*
 * Wraps one private SharedPreferences file named "ilook", opened lazily from the application
 * instance and reused for every read and write.
 */
package com.telnelor.errorking;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class PrefsHelper {

	private static SharedPreferences prefs = null;

	private static SharedPreferences getPrefs() {
		if (prefs == null) {
			prefs = ShareApplication.getInstance().getSharedPreferences("ilook", Context.MODE_PRIVATE);
		}

		return prefs;
	}

	public static String getValue(String key) {
		// An empty key returns null without opening the preferences.
		if (!TextUtils.isEmpty(key)) {
			return getPrefs().getString(key, null);
		}

		return null;
	}

	public static void putValue(String key, String value) {
		SharedPreferences prefs = getPrefs();
		// An empty or null value deletes the key instead of storing it; commit writes
		// synchronously on the calling thread.
		if (TextUtils.isEmpty(value)) {
			prefs.edit().remove(key).commit();
		} else {
			prefs.edit().putString(key, value).commit();
		}
	}
}
