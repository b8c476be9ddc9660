/*
 * Holds the player's nickname and best score, stored encrypted under the key game_user.
 * loadOrCreate restores the saved record or starts a blank one. setBScore writes the record back
 * only when the score actually changes, so calling it again with the same value causes no storage
 * write.
 */
package com.ixlalia.rank.app;

import com.ixlalia.rank.model.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public class GameUser extends JsonModel {
	private static final long serialVersionUID = -7112176475208206055L;

	public String name;
	public int bScore = 0;

	public static GameUser loadOrCreate() {
		GameUser gameUser = EncryptedStore.load("game_user", GameUser.class);
		if (gameUser == null) {
			gameUser = new GameUser();
		}
		return gameUser;
	}

	@Override
	public final JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("name", name);
		json.put("bscore", bScore);
		return json;
	}

	public final void setBScore(int score) {
		if (score != bScore) {
			bScore = score;
			EncryptedStore.save("game_user", this);
		}
	}

	@Override
	protected final void fillFromJson(JSONObject obj) {
		name = obj.optString("name");
		bScore = obj.optInt("bscore", 0);
	}
}
