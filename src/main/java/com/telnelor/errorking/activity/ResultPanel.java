/*
 * Overlay shown inside GameActivity in place of the game panel. The first show inflates the result
 * layout from its ViewStub and wires the buttons; each show then fills the title, counters and
 * answer cells. midGame true is a peek from the show-result button: no progress is recorded,
 * answer cells stay hidden and replay returns to the same question. midGame false ends the level:
 * the score is recorded, the corrected word is shown and replay restarts the level.
 */
package com.telnelor.errorking.activity;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.TextView;

import com.telnelor.common.util.ViewUtil;
import com.telnelor.errorking.LevelProgress;
import com.telnelor.errorking.R;
import com.telnelor.errorking.view.GameKing;
import com.ixlalia.crackdef.data.CiYuInfo;

public final class ResultPanel implements OnClickListener {
    GameActivity activity;

    View mainPanel;
    ViewStub stub;

    View resultView;

    TextView titleText;
    TextView scoreText;
    TextView detailText;

    View homeButton;
    View stageListButton;
    View replayButton;

    /**
     * Up to four characters of the word are shown; cells past its length are hidden.
     */
    TextView[] answerViews = new TextView[4];

    /**
     * Mode of the latest show, read by onClick for the replay button.
     */
    private boolean midGame;

    private boolean initialized = false;

    /**
     * @param activity 上下文
     */
    public ResultPanel(GameActivity activity) {
        super();
        this.activity = activity;
    }

    public final void show(CiYuInfo ciyu, boolean midGame) {
        // A ViewStub can be inflated only once, so the views are looked up once and kept.
        if (!initialized) {
            initialized = true;
            mainPanel = activity.findViewById(R.id.game_panel);
            stub = (ViewStub) activity.findViewById(R.id.game_result_stub);
            resultView = stub.inflate();
            View panel = resultView.findViewById(R.id.panel_level);
            homeButton = panel.findViewById(R.id.btn_return);
            stageListButton = panel.findViewById(R.id.btn_stage);
            replayButton = panel.findViewById(R.id.btn_result);
            homeButton.setOnClickListener(this);
            stageListButton.setOnClickListener(this);
            replayButton.setOnClickListener(this);
            titleText = (TextView) resultView.findViewById(R.id.txt_result);
            detailText = (TextView) resultView.findViewById(R.id.txt_success);
            scoreText = (TextView) resultView.findViewById(R.id.score);

            View answerPanel = resultView.findViewById(R.id.panel_answer);
            answerViews[0] = (TextView) answerPanel.findViewById(R.id.ciyu_r_1);
            answerViews[1] = (TextView) answerPanel.findViewById(R.id.ciyu_r_2);
            answerViews[2] = (TextView) answerPanel.findViewById(R.id.ciyu_r_3);
            answerViews[3] = (TextView) answerPanel.findViewById(R.id.ciyu_r_4);
        }
        if (!midGame) {
            // Recorded before the texts below, so detailText shows the updated maxReached.
            LevelProgress.getInstance().updateMaxReached(activity.score);
        }
        this.midGame = midGame;
        mainPanel.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);

        if (midGame) {
            titleText.setText(R.string.result_success);
        } else {
            titleText.setText(R.string.result_fail);
        }
        detailText.setText(String.format(activity.remainingFormat, activity.gameProgress.maxReached));
        scoreText.setText(String.format(activity.scoreFormat, activity.score));

        String[] data = ciyu.ciyu;
        int[] errArray = ciyu.errorIndexs;
        int length = data.length;
        TextView tv;
        // Example: a three-character word at level end shows cells 0 to 2, with error positions
        // filled with rightChar on the main colour, and hides cell 3. In midGame mode all four
        // cells are hidden.
        for (int i = 0; i < 4; i++) {
            if (i < length && !midGame) {
                tv = answerViews[i];
                ViewUtil.setVisibility(tv, View.VISIBLE);
                if (GameKing.containsIndex(errArray, i)) {
                    tv.setBackgroundResource(R.color.solid_game_main_color);
                    tv.setTextColor(Color.WHITE);
                    tv.setText(ciyu.rightChar);
                } else {
                    tv.setBackgroundResource(R.drawable.transparent_bg);
                    tv.setTextColor(activity.getResources().getColor(R.color.solid_game_main_color));
                    tv.setText(data[i]);
                }
            } else {
                ViewUtil.setVisibility(answerViews[i], View.GONE);
            }
        }
        activity.refreshAd();
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                // Home just closes the game; finish also records the score.
                activity.finish();
                break;
            case R.id.btn_stage:
                GuankaActivity.start(activity);
                activity.finish();
                break;
            case R.id.btn_result:
                // Both modes swap back to the game panel; only the end-of-level mode restarts with
                // a fresh score and question.
                if (midGame) {
                    mainPanel.setVisibility(View.VISIBLE);
                    resultView.setVisibility(View.GONE);
                } else {
                    mainPanel.setVisibility(View.VISIBLE);
                    resultView.setVisibility(View.GONE);
                    activity.restart();
                }
                break;
        }
    }
}
