/*
 * Checks a server reply for code 200 and pulls out its result object, tolerating a null reply.
 */
package com.common.json;

import org.json.JSONObject;

/**
 * 服务器应答：{"code":200, "result":...} 为成功
 */
public final class JsonValidator {

	public static boolean isValid(JSONObject json) {
		return json != null && json.optInt("code") == 200;
	}

	public static JSONObject getResult(JSONObject json) {
		return json == null ? null : json.optJSONObject("result");
	}
}
