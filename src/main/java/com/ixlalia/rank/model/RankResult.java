/*
 * One ranking reply: the player's own UserInfo, the list of ranked items, a success flag with
 * error code and message, and the time it was fetched. Only time, isOk, userInfo and userList go
 * into toJson, so code and message are not kept in storage. A restored copy is valid only when
 * both userInfo and userList are present. needsRefresh asks for a new fetch when the reply failed
 * or when ResultValidator judges it expired.
 */
package com.ixlalia.rank.model;

import java.util.ArrayList;

import com.ixlalia.rank.ResultValidator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankResult extends JsonModel {
	private static final long serialVersionUID = -8816090351642643768L;

	// 获取的时间
	public long time;

	public boolean isOk = false;

	public int code;
	public String message;

	public UserInfo userInfo;
	public ArrayList<RankItem> userList;


	public static UserInfo getUserInfo(RankResult result) {
		if (result == null) {
			return null;
		}

		return result.userInfo;
	}

	@Override
	public final JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("time", time);
		json.put("isok", isOk);

		// 源
		if (userInfo != null) {
			JSONObject jsonInfo = userInfo.toJson();
			json.put("userinfo", jsonInfo);
		}
		JSONArray jListArray = toJsonArray(userList);
		json.put("userlist", jListArray);

		return json;
	}

	@Override
	protected final void fillFromJson(JSONObject obj) {
		time = obj.optLong("time");
		isOk = obj.optBoolean("isok", false);

		JSONObject jSource = obj.optJSONObject("userinfo");
		userInfo = fromJson(UserInfo.class, jSource);

		JSONArray jArray = obj.optJSONArray("userlist");
		if (jArray != null) {
			userList = new ArrayList<RankItem>();
			fillListFromJsonArray(jArray, userList, RankItem.class);
		}
	}

	public final boolean needsRefresh() {
		return !isOk || ResultValidator.isExpired(this);
	}

	@Override
	public final boolean isValid() {
		return userInfo != null && userList != null;
	}
}
