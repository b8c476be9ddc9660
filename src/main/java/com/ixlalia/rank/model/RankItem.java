/*
 * One rank board entry converted to and from a JSON object with name and score. Reading tolerates
 * missing fields: name becomes an empty string and score becomes zero.
 */
package com.ixlalia.rank.model;

import org.json.JSONException;
import org.json.JSONObject;

public class RankItem extends JsonModel {
	private static final long serialVersionUID = 1L;

	public String name;
	public int score;

	@Override
	public final JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("name", name);
		json.put("score", score);
		return json;
	}

	@Override
	protected final void fillFromJson(JSONObject obj) {
		name = obj.optString("name");
		score = obj.optInt("score");
	}
}
