/*
 * Receives the game-state task result. On success it stores the GameState in
 * ShareApplication.gameState and calls checkExpiry when the state reports invalid. Failures are
 * ignored, and any exception, such as a failed cast, is printed.
 */
package com.telnelor.errorking.activity;

import com.telnelor.common.task.TaskCallback;
import com.telnelor.errorking.ShareApplication;
import com.telnelor.game.GameState;

final class UserInfoCallback extends TaskCallback {
    final MainActivity activity;

    UserInfoCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, Object result) {
        try {
            if (success) {
                GameState state = (GameState) result;
                ShareApplication.gameState = state;
                if (!state.isValid()) {
                    ShareApplication.checkExpiry();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
