/*
 * Server-kept state for this device, converted to and from JSON. isValid needs only ready, isReady
 * also needs status 0, and isEnabled further needs the feature's bit. With features 5,
 * isEnabled(4) holds and isEnabled(2) does not. A ready state with nonzero status is valid but not
 * ready.
 */
package com.telnelor.game;

import com.ixlalia.rank.model.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器为本机保存的状态；新建的状态既未就绪也无效
 */
public class GameState extends JsonModel {
	private static final long serialVersionUID = 1L;

	// 状态码，4104 表示已过期
	public int status;

	// 服务器确认可用
	public boolean ready;

	// 开放的功能位
	public int features;

	public boolean isReady() {
		return ready && status == 0;
	}

	public boolean isEnabled(int feature) {
		return isReady() && (features & feature) != 0;
	}

	@Override
	public boolean isValid() {
		return ready;
	}

	@Override
	public final JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("status", status);
		json.put("ready", ready);
		json.put("features", features);
		return json;
	}

	@Override
	protected final void fillFromJson(JSONObject obj) {
		status = obj.optInt("status");
		ready = obj.optBoolean("ready");
		features = obj.optInt("features");
	}
}
