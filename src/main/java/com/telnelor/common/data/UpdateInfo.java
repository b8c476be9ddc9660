/*
 * Update details converted to and from JSON. Missing text fields read back as null rather than
 * empty, and null fields are left out when written, so a round trip keeps them null. A missing
 * versionCode reads as 0.
 */
package com.telnelor.common.data;

import com.ixlalia.rank.model.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本更新信息
 */
public class UpdateInfo extends JsonModel {
	private static final long serialVersionUID = 1L;

	public int versionCode;
	public String url;
	public String updateMessage;
	public String message;

	@Override
	public final JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("versionCode", versionCode);
		json.put("url", url);
		json.put("updateMessage", updateMessage);
		json.put("message", message);
		return json;
	}

	@Override
	protected final void fillFromJson(JSONObject obj) {
		versionCode = obj.optInt("versionCode");
		url = obj.optString("url", null);
		updateMessage = obj.optString("updateMessage", null);
		message = obj.optString("message", null);
	}
}
