/*
 * Talks to the ranking server and keeps its last good reply. requestRank builds a UserInfo with
 * the score. It reuses the name and game user id from a previous result when one exists, and
 * otherwise uses the new name and device info. The JSON is encrypted with a fixed key, posted, and
 * the reply is parsed into a RankResult. A valid reply is saved under wtrank for loadCached. An
 * invalid reply carries the server's code and code_info, or a network message when nothing parsed.
 * Any exception returns null.
 */
package com.ixlalia.rank.app;

import android.text.TextUtils;

import com.common.json.JsonValidator;
import com.telnelor.common.DeviceInfo;
import com.telnelor.common.SessionInfo;
import com.telnelor.common.task.JsonHelper;
import com.telnelor.util.CipherUtil;
import com.telnelor.util.HttpUtils;
import com.telnelor.util.Logger;
import com.ixlalia.rank.model.JsonModel;
import com.ixlalia.rank.model.RankItem;
import com.ixlalia.rank.model.RankResult;
import com.ixlalia.rank.model.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取积分平台排行榜
 */
public final class RankApi {

	static RankResult loadCached() {
		return EncryptedStore.load("wtrank", RankResult.class);
	}

	public static RankResult fetchRank(RankResult cached, int score,
			boolean isReg, String newName) {
		return requestRank(cached, score, isReg, false, newName);
	}

	public static RankResult requestRank(RankResult cached, int score,
			boolean isRegister, boolean preload, String newName) {
		try {
			// In preload mode the stored result replaces cached, and a stored user without a name
			// ends the request with null.
			UserInfo source = RankResult.getUserInfo(preload ? loadCached()
					: cached);
			if (preload && TextUtils.isEmpty(source.name)) {
				return null;
			}

			UserInfo newSource = new UserInfo();
			newSource.gameId = 2300;
			newSource.score = score;
			newSource.gameUserId = SessionInfo.getUserId();
			newSource.isRegister = isRegister;
			// A known user keeps its name and game user id; only a first request sends a nickname
			// and phone info.
			if (source != null) {
				newSource.name = source.name;
				newSource.gameUserId = source.gameUserId;
			} else {
				newSource.name = newName;
				newSource.phoneInfo = DeviceInfo.getPhoneInfo();
			}

			JSONObject newInfoJson = newSource.toJson();
			String strEncrypted = CipherUtil.encrypt(newInfoJson.toString(),
					"com.ixlalia");

			final String HTTP_HEAD = "http://203.0.113.10:8599/actg2/?type=";
			String url = HTTP_HEAD + "302";
			String response = HttpUtils.postData(url, strEncrypted);
			Logger.debug("MoreAppStatus:", "response:" + response);

			JSONObject rJson = JsonHelper.parse(response);
			RankResult r = new RankResult();
			// The result starts as failed and is marked ok only after the reply passes validation.
			r.isOk = false;
			if (JsonValidator.isValid(rJson)) {
				UserInfo rSource = JsonModel.fromJson(UserInfo.class,
						rJson.optJSONObject("source"));
				JSONArray rResult = rJson.optJSONArray("result");
				if (rResult != null) {
					ArrayList<RankItem> list = new ArrayList<RankItem>();
					RankItem.fillListFromJsonArray(rResult, list,
							RankItem.class);
					r.userList = list;
				}

				// Stamping the fetch time lets needsRefresh judge later whether the saved copy is
				// too old.
				r.isOk = true;
				r.time = System.currentTimeMillis();
				r.userInfo = rSource;

				// 保存
				EncryptedStore.save("wtrank", r);
			} else {
				if (rJson != null) {
					r.code = rJson.optInt("code");
					r.message = rJson.optString("code_info");
				} else {
					r.message = "网络异常";
				}
			}

			return r;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
