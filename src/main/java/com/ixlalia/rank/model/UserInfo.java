/*
 * A player's ranking record, used as the request body sent to the server and as the player entry
 * parsed from replies and storage. toJson and fillFromJson map each field to the same lower-case
 * key.
 */
package com.ixlalia.rank.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo extends JsonModel {
	private static final long serialVersionUID = -7731156889397561089L;

	public String name;
	public String uid;
	public int rank;
	public int score;
	public int gameId;
	public String gameUserId;
	public int versionCode = 1;

	public String phoneInfo;
	public String lastTime;
	public boolean isRegister = false;

	@Override
	public final JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("name", name);
		json.put("uid", uid);
		json.put("rank", rank);
		json.put("score", score);
		json.put("gameid", gameId);
		json.put("gameuserid", gameUserId);
		json.put("phoneinfo", phoneInfo);
		json.put("lasttime", lastTime);
		json.put("versioncode", versionCode);
		json.put("isregister", isRegister);
		return json;
	}

	@Override
	protected final void fillFromJson(JSONObject obj) {
		// Missing text fields come back as empty strings and missing numbers as 0, except
		// versionCode, which defaults to 1, and isRegister, which defaults to false.
		name = obj.optString("name");
		uid = obj.optString("uid");
		rank = obj.optInt("rank");
		score = obj.optInt("score");
		gameId = obj.optInt("gameid");
		gameUserId = obj.optString("gameuserid");
		phoneInfo = obj.optString("phoneinfo");
		lastTime = obj.optString("lasttime");
		versionCode = obj.optInt("versioncode", 1);
		isRegister = obj.optBoolean("isregister", false);
	}
}
