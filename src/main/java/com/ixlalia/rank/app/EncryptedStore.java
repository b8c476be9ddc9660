/*
 * Stores JsonModel objects in preferences as encrypted JSON strings, one per key. save serialises
 * a model with toJson, encrypts the text using the application's package name as the key, and
 * writes it. load reverses those steps and returns the model only when its isValid check passes.
 * The package name is looked up once and then cached in a static field.
 */
package com.ixlalia.rank.app;

import android.util.Log;

import com.telnelor.errorking.PrefsHelper;
import com.telnelor.errorking.ShareApplication;
import com.telnelor.util.CipherUtil;
import com.ixlalia.rank.model.JsonModel;

import org.json.JSONObject;

public final class EncryptedStore {

	private static byte[] keyCache = null;
	private static String packageName = null;

	public static <T extends JsonModel> T load(String key, Class<T> type) {
		try {
			String stored = PrefsHelper.getValue(key);
			if (stored != null) {
				String json = CipherUtil.decrypt(stored,
						getPackageName());
				Log.d("EncryptHelper", "restoreDataInfo:" + json);
				T data = JsonModel.fromJsonString(type,
						json);
				// If the text is not valid JSON, fromJsonString returns null and this call throws,
				// which takes the catch path below.
				return data.isValid() ? data : null;
			}
		} catch (Exception e) {
			// A stored value that fails to decrypt or parse is overwritten with null, so the bad
			// entry is dropped.
			e.printStackTrace();
			PrefsHelper.putValue(key, null);
		}
		return null;
	}

	public static void save(String key, JsonModel data) {
		if (data != null && key != null) {
			try {
				JSONObject jsonData = data.toJson();
				String jsonString = jsonData.toString();
				String encData = CipherUtil.encrypt(jsonString,
						getPackageName());
				Log.d("EncryptHelper", "saveDataInfo:" + encData);
				PrefsHelper.putValue(key, encData);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static String getPackageName() {
		if (packageName == null) {
			packageName = ShareApplication.getInstance().getPackageName();
		}
		return packageName;
	}
}
