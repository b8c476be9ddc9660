/*
 * Builds a fresh JSON object of version code, channel and SDK version from static ShareApplication
 * fields, once per call.
 */
package com.telnelor.common.data;

import com.telnelor.errorking.ShareApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求服务器的通用参数
 */
public final class RequestParamsBuilder {

	public JSONObject build() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("versionCode", ShareApplication.versionCode);
		json.put("channel", ShareApplication.channel);
		json.put("sdkVersion", ShareApplication.sdkVersion);
		return json;
	}
}
