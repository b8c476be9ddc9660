/*
 * Receives a loaded question for GameActivity. It stores the question in gameStatus, lets
 * gameStatus generate its config, updates the king view and tip, and sets hasQuestion so clicks
 * count.
 */
package com.telnelor.errorking.activity;

import com.telnelor.common.task.TaskCallback;
import com.telnelor.errorking.R;
import com.ixlalia.crackdef.data.CiYuInfo;

final class GameDataCallback extends TaskCallback {
    final GameActivity activity;

    GameDataCallback(GameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, Object result) {
        CiYuInfo ciyu = (CiYuInfo) result;
        activity.gameStatus.ciYuInfo = ciyu;
        activity.gameStatus.generateGameConfig();
        activity.gameView.setStatus(activity.gameStatus);
        activity.tipText.setText(activity.gameStatus.getTip());
        activity.hasQuestion = true;
        // gameStyle 0 shows both buttons as blank drawables. gameStyle 1 labels them with the
        // wrong character (ciyu at errorIndexs[0]) and rightChar, ordered by answerStyle:
        // answerStyle 0 puts rightChar on choice two, matching checkAnswer. Other gameStyle values
        // leave the buttons as they were.
        switch (activity.gameStatus.gameStyle) {
            case 0:
                activity.choiceOneView.setBackgroundResource(R.drawable.dialog_btn_selector);
                activity.choiceOneView.setText("");
                activity.choiceTwoView.setBackgroundResource(R.drawable.tab_btn_widget);
                activity.choiceTwoView.setText("");
                break;
            case 1:
                activity.choiceOneView.setBackgroundResource(R.drawable.tab_two_selector);
                activity.choiceTwoView.setBackgroundResource(R.drawable.label_btn_selector);
                switch (activity.gameStatus.answerStyle) {
                    case 0:
                        activity.choiceOneView.setText(ciyu.ciyu[ciyu.errorIndexs[0]]);
                        activity.choiceTwoView.setText(ciyu.rightChar);
                        break;
                    case 1:
                        activity.choiceOneView.setText(ciyu.rightChar);
                        activity.choiceTwoView.setText(ciyu.ciyu[ciyu.errorIndexs[0]]);
                        break;
                }
                // Returns after refreshing so the counters are refreshed once on every path.
                activity.refreshCounters();
                return;
        }
        activity.refreshCounters();
    }
}
