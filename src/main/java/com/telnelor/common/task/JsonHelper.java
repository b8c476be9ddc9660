/*
 * Parses response text into a JSON object. Null or empty text gives null, and text that is not a
 * JSON object, such as "[1]", raises NetException.
 */
package com.telnelor.common.task;

import android.text.TextUtils;

import com.telnelor.net.NetException;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {

	/**
	 * 空文本返回null，无效的JSON抛出NetException
	 */
	public static JSONObject parse(String text) throws NetException {
		if (TextUtils.isEmpty(text)) {
			return null;
		}
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			throw new NetException(e);
		}
	}
}
