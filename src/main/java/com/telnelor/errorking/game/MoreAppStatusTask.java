/*
 * Syncs a GameState with a remote service, skipping the request once a valid response was stored
 * for today's date. fetchStatus posts the locally cached state as JSON, stores a valid response
 * under the more_app_status key and records the date, then parses it; loadCachedStatus reads that
 * key back from the key_map table, and saveStatus writes the global game state under the same key
 * name.
 */
package com.telnelor.errorking.game;

import android.database.Cursor;

import com.common.json.JsonValidator;
import com.telnelor.common.db.DbHelper;
import com.telnelor.common.db.KeyValueStore;
import com.telnelor.common.task.BackgroundTask;
import com.telnelor.common.task.JsonHelper;
import com.telnelor.common.task.TaskListener;
import com.telnelor.errorking.PrefsHelper;
import com.telnelor.errorking.ShareApplication;
import com.telnelor.game.GameState;
import com.telnelor.net.NetException;
import com.telnelor.util.DateUtil;
import com.telnelor.util.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MoreAppStatusTask extends BackgroundTask {

    public MoreAppStatusTask(TaskListener listener) {
        super(listener);
    }

    /**
     * Yields null when the parsed JSON fails validation; otherwise maps what
     * JsonValidator.getResult extracts to a GameState.
     */
    private static GameState parseStatus(String src) throws NetException {
        GameState status = null;
        JSONObject result = JsonHelper.parse(src);
        if (JsonValidator.isValid(result)) {
            status = GameState.fromJson(GameState.class, JsonValidator.getResult(result));
        }
        return status;
    }
    public static  GameState loadCachedStatus()  {
        GameState cache = null;
        try {
            String selectKeySql = "select *  from key_map where _name = '";
            String name = "more_app_status".trim();
            selectKeySql += (name.trim() + "'");
            Cursor query = DbHelper.rawQuery(selectKeySql);
            String value = null;
            if (query != null) {
                // Only the first matching row is read; with no row, value stays null and is still
                // handed to parseStatus.
                if (query.moveToNext()) {
                    value = query.getString(query.getColumnIndex("_value"));
                }
                if (!query.isClosed()) {
                    query.close();
                }
            }
            cache = parseStatus(value);
        } catch (NetException e) {
            e.printStackTrace();
        }
        // If parsing gave null or threw NetException, a default GameState is returned, so a
        // completed call never returns null.
        if(cache == null) cache = new GameState();
        return cache;
    }
    public static void saveStatus() {
        try {
            JSONObject jo = new JSONObject();
            try {
                // Builds the result and code envelope that is stored as text under
                // more_app_status.
                jo.put("result", ShareApplication.gameState.toJson());
                try {
                    jo.put("code", 200);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                KeyValueStore.put("more_app_status", jo.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static GameState fetchStatus() {
        GameState status = null;
        try {
            String date = PrefsHelper.getValue("more_app_status_date");
            String today = DateUtil.format("yyyyMMdd");
            // The date is recorded only after a valid response, so an invalid or failed one lets
            // the next call try again the same day; when the date matches, no request is made and
            // null is returned.
            if(!today.equals(date)) {
                GameState state = loadCachedStatus();
                String src = HttpUtils.postData("http://203.0.113.10:8599/actg2/?type=301", state.toJson().toString());
                if(JsonValidator.isValid(JsonHelper.parse(src))) {
                    KeyValueStore.put("more_app_status", src);
                    PrefsHelper.putValue("more_app_status_date", today);
                }
                status = parseStatus(src);
            }

        } catch (NetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }

    @Override
    public final Object execute() {
        return fetchStatus();
    }
}
