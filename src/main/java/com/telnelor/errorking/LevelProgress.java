/*
 * Tracks the player's level position (current level, highest level passed, total levels and a
 * separately reported maximum) as one shared object stored in shared preferences. getInstance
 * loads the stored string through PrefsHelper, decodes it from Base64 JSON, and falls back to a
 * fresh record when nothing usable is stored or the stored one has an unexpected mode or total.
 * setCurrent, advance and updateMaxReached each re-save the whole record under a key built from
 * mode, so callers need no separate save step.
 */
package com.telnelor.errorking;

import android.text.TextUtils;
import android.util.Base64;

import com.telnelor.common.model.JsonModel;
import com.telnelor.util.NetworkUtil;
import com.ixlalia.rank.app.PreloadCallback;
import com.ixlalia.rank.util.AsyncRunner;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelProgress extends JsonModel {

	private static final long serialVersionUID = -5354865165059702205L;

	/**
	 * Filled lazily by getInstance; every later caller gets this same object, so a change made
	 * anywhere is seen app-wide.
	 */
	private static LevelProgress instance = null;

	// 当前已经过的、最高关卡
	public int highest;

	// 当前关卡
	public int current;

	public int mode;

	// 总关数
	public int total;
	
	public int maxReached = 0;

	public LevelProgress() {
		this(0);
	}

	private LevelProgress(int countLevel) {
		total = countLevel;
		current = 1;
		highest = 0;
	}

	private static int cachedCount = -1;
	
	/**
	 * The first call stores 13 in cachedCount; later calls return it because the value is then
	 * positive.
	 */
	public final static int getPageCount() {
		if (cachedCount > 0) {
			return cachedCount;
		}

		cachedCount = 13;
		return cachedCount;
	}

	/**
	 * Returns null for empty input or when create throws, which getInstance treats the same as
	 * having no saved progress.
	 */
	private static LevelProgress parse(String s) {
		if (TextUtils.isEmpty(s)) {
			return null;
		}

		LevelProgress item = null;
		byte[] data = Base64.decode(s, Base64.DEFAULT);
		try {
			item = create(LevelProgress.class, new String(data, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return item;
	}

	private static void save(LevelProgress item) {
		if (item == null) {
			return;
		}

		// The key is the mode as a decimal string; a null toJson result makes putValue remove the
		// key instead.
		PrefsHelper.putValue(keyFor(item.mode), item.toJson());
	}

	public static LevelProgress getInstance() {
		if (instance == null) {
			String s = PrefsHelper.getValue(keyFor(0));
			LevelProgress item = parse(s);
			if (item != null) {
				// A stored record is kept only if it has mode 0 and total 487; anything else is
				// replaced by a new record that starts at level 1 with nothing passed.
				if (item.mode != 0 || item.total != 487) {
					item = null;
				}
			}
			instance = item != null ? item : new LevelProgress(487);
		}

		return instance;
	}

	private static String keyFor(int mode) {
		return "" + mode;
	}

	private String toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("", current);
			json.put("", highest);
			json.put("", mode);
			json.put("", total);
			json.put("", maxReached);
			byte[] data = json.toString().getBytes("UTF-8");
			String encoded = Base64.encodeToString(data, Base64.DEFAULT);
			return encoded.trim();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return null;
	}

	public final void setCurrent(int current) {
		// Accepts only a level from 1 to total that is at most one past highest; e.g. with highest
		// 4, levels 1–5 are taken and saved, and 6 is ignored.
		if (highest + 1 >= current && current > 0 && current <= total) {
			this.current = current;
			save(this);
		}
	}

	@Override
	protected final void fromJson(JSONObject json) {
		current = json.optInt("", 1);
		highest = json.optInt("", 0);
		mode = json.optInt("", 1);
		total = json.optInt("", 1);
		maxReached = json.optInt("", 0);

		// Clamp loaded values so current stays within 1..total and highest within 0..total,
		// keeping later comparisons sane for an out-of-range stored record.
		if (current > total) {
			current = total;
		}
		if (current <= 0) {
			current = 1;
		}
		if (highest < 0) {
			highest = 0;
		}
		if (highest > total) {
			highest = total;
		}
	}

    public final void updateMaxReached(int maxReached) {
        // Only a larger value is kept, so the preload task and the save run once per new maximum.
        if (maxReached > this.maxReached) {
            this.maxReached = maxReached;
            
            ShareApplication app = ShareApplication.getInstance();
            // The preload task is queued only when a network is available; the save below happens
            // either way.
            if (NetworkUtil.isNetworkAvailable(app)) {
                AsyncRunner.execute(new PreloadCallback(this.maxReached));
            }
            
            save(this);
        }
    }

	public final boolean hasNext() {
		return current < total;
	}

	public final void advance() {
		// On the last level current is not moved past total; highest is raised to it, and saved,
		// only if it actually rose.
		if (current >= total) {
			if (highest < current) {
				highest = current;
				save(this);
			}

			return;
		}

		// Mark the level just finished as passed before moving on; e.g. current 3 and highest 2
		// become highest 3 and current 4.
		if (highest < current) {
			highest = current;
		}

		current++;

		save(this);
	}
}
