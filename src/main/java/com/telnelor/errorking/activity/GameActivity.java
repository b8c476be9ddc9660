/*
 * Plays one level of a two-choice character quiz. restart resets the score and calls
 * loadNextQuestion, which runs CiYuLoadTask; GameDataCallback then fills gameStatus and sets
 * hasQuestion. On a wrong pick or after the last question, checkAnswer ends the level through
 * ResultPanel. Otherwise it reveals the corrected word, advances gameProgress and loads the next
 * question. The score counts only past the highest recorded stage and is stored by
 * updateMaxReached when the activity finishes.
 */
package com.telnelor.errorking.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.telnelor.common.task.TaskRunner;
import com.telnelor.common.util.ViewUtil;
import com.telnelor.errorking.LevelProgress;
import com.telnelor.errorking.R;
import com.telnelor.errorking.game.CiYuLoadTask;
import com.telnelor.errorking.view.GameKing;
import com.telnelor.view.ScaleTextView;
import com.ixlalia.crackdef.AppDataLoadListener;
import com.ixlalia.crackdef.data.CiYuStatus;

import lib.crack.data.loader.DataLoaderFactory;

public class GameActivity extends AdBaseActivity implements OnClickListener {
    GameKing gameView;

    /**
     * 当前关卡进度
     */
    public LevelProgress gameProgress;

    ScaleTextView choiceOneView;
    ScaleTextView choiceTwoView;

    TextView remainingText;
    TextView scoreText;
    TextView tipText;

    public String remainingFormat;
    public String scoreFormat;

    /**
     * 是否已创建有游戏题目
     */
    boolean hasQuestion = false;

    /**
     * 当前关卡得分
     */
    public int score = 0;

    ResultPanel resultPanel;
    CiYuStatus gameStatus;
    AppDataLoadListener dataLoadListener;

    /**
     * 启动游戏Activity
     *
     * @param context 上下文
     * @param level   关卡
     */
    public static void start(Context context, int level) {
        Intent intent = new Intent(context, GameActivity.class);
        // The level goes in the guanka extra, which onCreate reads back with a default of 1.
        intent.putExtra("guanka", level);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ciyu_chioce_one:
                checkAnswer(false);
                break;
            case R.id.ciyu_chioce_two:
                checkAnswer(true);
                break;
            case R.id.btn_show_result:
                // Ignored until a question has loaded; the panel opens with midGame true, so no
                // progress is recorded and replay returns to this same question.
                if (hasQuestion) {
                    resultPanel.show(gameStatus.ciYuInfo, true);
                }
                break;
        }
    }

    /**
     * 检查答案是否正确
     *
     * @param choiceTwo 点击选项二
     */
    private void checkAnswer(boolean choiceTwo) {
        // Clicks between loadNextQuestion and the load callback do nothing.
        if (!hasQuestion) return;
        // answerStyle says which button is correct: 0 makes choice two correct and 1 makes choice
        // one correct. A wrong pick ends the level with a result panel (midGame false), which
        // records the score before progress advances. Any other style ignores the click.
        switch (gameStatus.answerStyle) {
            case 0:
                if (!choiceTwo) {
                    resultPanel.show(gameStatus.ciYuInfo, false);
                    gameProgress.advance();
                    return;
                }
                break;
            case 1:
                if (choiceTwo) {
                    resultPanel.show(gameStatus.ciYuInfo, false);
                    gameProgress.advance();
                    return;
                }
                break;
            default:
                return;
        }
        // Points only count on stages past the highest recorded one; replaying an old stage scores
        // nothing.
        if (isNewStage()) {
            score++;
        }
        // 是否最后一题
        if (!gameProgress.hasNext()) {
            resultPanel.show(gameStatus.ciYuInfo, false);
            gameProgress.advance();
            return;
        }
        ViewUtil.setVisibility(answerPanel, View.VISIBLE);
        String[] ciyu = gameStatus.ciYuInfo.ciyu;
        StringBuilder ciyuBuilder = new StringBuilder();
        int length = ciyu.length;
        // Rebuilds the word with each error position replaced by the right character; e.g. parts
        // {a,b,c,d}, errorIndexs {1} and rightChar x give "axcd".
        for (int i = 0; i < length; i++) {
            if (GameKing.containsIndex(gameStatus.ciYuInfo.errorIndexs, i)) {
                ciyuBuilder.append(gameStatus.ciYuInfo.rightChar);
            } else {
                ciyuBuilder.append(ciyu[i]);
            }
        }
        answerText.setText(ciyuBuilder.toString());
        gameProgress.advance();
        loadNextQuestion();
    }

    private View answerPanel;
    private TextView answerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String error = getString(R.string.game_result_error);
        String right = getString(R.string.game_result_right);
        // gameStatus must exist before restart triggers the first load, whose callback writes into
        // it.
        gameStatus = new CiYuStatus(error, right);
        dataLoadListener = DataLoaderFactory.create(this);
        setContentView(R.layout.activity_game);
        resultPanel = new ResultPanel(this);
        choiceOneView = (ScaleTextView) findViewById(R.id.ciyu_chioce_one);
        choiceTwoView = (ScaleTextView) findViewById(R.id.ciyu_chioce_two);
        remainingText = (TextView) findViewById(R.id.remaining);
        scoreText = (TextView) findViewById(R.id.score);
        tipText = (TextView) findViewById(R.id.txt_tip);
        remainingFormat = getString(R.string.game_remaining);
        scoreFormat = getString(R.string.game_score);
        answerPanel = findViewById(R.id.answer_panel);
        answerText = (TextView) findViewById(R.id.text_answer);
        choiceOneView.setOnClickListener(this);
        choiceTwoView.setOnClickListener(this);
        gameView = (GameKing) findViewById(R.id.king);
        gameProgress = LevelProgress.getInstance();
        gameProgress.setCurrent(getIntent().getIntExtra("guanka", 1));
        ViewUtil.setOnClick(this, R.id.btn_show_result);
        // Starts the first question and counters; adManager is already set up by super.onCreate.
        restart();
        adManager.show();
    }

    // 当前关卡是否超出记录的最高关卡
    private boolean isNewStage() {
        // Example: with highest 5, a current of 6 or more is a new stage and 5 or less an old one.
        return gameProgress.current >= gameProgress.highest + 1;
    }

    /**
     * 加载下一个词题组
     */
    private void loadNextQuestion() {
        // Clears hasQuestion so answers are ignored until GameDataCallback delivers the question
        // for the current level.
        gameView.clearStatus();
        hasQuestion = false;
        TaskRunner.getInstance().execute(
                new CiYuLoadTask(new GameDataCallback(this), this,
                        dataLoadListener, gameProgress.current));
    }

    /**
     * 重玩当前关卡
     */
    public final void restart() {
        score = 0;
        ViewUtil.setVisibility(answerPanel, View.INVISIBLE);
        loadNextQuestion();
        refreshCounters();
    }

    @Override
    public void finish() {
        // Stores this run's score whichever way the activity closes.
        gameProgress.updateMaxReached(score);
        super.finish();
    }

    final void refreshCounters() {
        // On a new stage, show the remaining-count text with maxReached; otherwise show the
        // unlocked-stage text.
        if (isNewStage()) {
            remainingText.setText(String.format(remainingFormat,
                    gameProgress.maxReached));
        } else {
            remainingText.setText(R.string.stage_unlocked);
        }
        scoreText.setText(String.format(scoreFormat, score));
    }
}
