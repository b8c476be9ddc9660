/*
 * Home screen that wires the start, stage and rank buttons and shows the current and best level on
 * each resume. At startup it may run a once-a-day update check, fetches game state through
 * MoreAppStatusTask and preloads ads.
 */
package com.telnelor.errorking.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.telnelor.ad.AdHelper;
import com.telnelor.common.data.RequestParamsBuilder;
import com.telnelor.common.task.TaskRunner;
import com.telnelor.common.util.ViewUtil;
import com.telnelor.errorking.LevelProgress;
import com.telnelor.errorking.PrefsHelper;
import com.telnelor.errorking.R;
import com.telnelor.errorking.game.MoreAppStatusTask;
import com.telnelor.util.DateUtil;
import com.telnelor.util.HttpUtils;
import com.ixlalia.rank.app.RankActivity;

import org.json.JSONException;

public class MainActivity extends BaseActivity implements OnClickListener {
    String levelFormat;
    String bestFormat;

    TextView levelText;
    TextView bestText;

    /**
     * 游戏进度
     */
    LevelProgress gameProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        View panel = findViewById(R.id.panel_level);
        // These buttons live inside panel_level; a missing panel or button is skipped rather than
        // failing.
        int[] ids = {R.id.start_game, R.id.btn_stage};
        if (panel != null) {
            for (int id : ids) {
                View view = panel.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
        }
        ViewUtil.setOnClick(this, R.id.btn_rank);
        levelText = (TextView) findViewById(R.id.text_level);
        bestText = (TextView) findViewById(R.id.text_best_level);
        levelFormat = getString(R.string.level_format);
        bestFormat = getString(R.string.best_level_format);
        gameProgress = LevelProgress.getInstance();

        UpdateCheckCallback updateCallback = new UpdateCheckCallback(this);
        try {
            // The check runs only if the stored date differs from today's yyyyMMdd.
            // UpdateCheckCallback stores today's date only after a valid reply, so a failed check
            // is retried on the next launch.
            String lastUpdate = PrefsHelper.getValue(ActivityConstants.CONFIG_KEY_UPDATE);
            if (!DateUtil.format(ActivityConstants.DATE_FORMAT).equals(lastUpdate)) {
                HttpUtils.post(ActivityConstants.SERVER_ADDRESS,
                        new RequestParamsBuilder().build().toString(),
                        updateCallback);
            }
        } catch (JSONException e) {
            // A JSONException here skips the check without stopping startup.
            e.printStackTrace();
        }
        // The result goes to UserInfoCallback, which stores the game state.
        TaskRunner.getInstance().execute(
                new MoreAppStatusTask(new UserInfoCallback(this)));
        AdHelper.preload();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_game:
                // Starts at the level held in the shared LevelProgress.
                GameActivity.start(this, gameProgress.current);
                break;
            case R.id.btn_rank:
                RankActivity.start(this);
                break;
            case R.id.btn_stage:
                GuankaActivity.start(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so values changed by GameActivity or ResultPanel show on
        // return.
        levelText.setText(String.format(levelFormat,
                String.valueOf(gameProgress.current)));
        // The best-level format passes through Html.fromHtml, so it may contain markup.
        bestText.setText(Html.fromHtml(String.format(bestFormat,
                String.valueOf(gameProgress.maxReached))));
    }
}
