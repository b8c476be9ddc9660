/*
 * Runs an AsyncCallback through the shared TaskRunner by wrapping it in a BackgroundTask. The
 * success flag is dropped, so onResult gets null when loading threw or returned null.
 */
package com.ixlalia.rank.util;

import com.telnelor.common.task.BackgroundTask;
import com.telnelor.common.task.TaskListener;
import com.telnelor.common.task.TaskRunner;

/**
 * 通过TaskRunner执行AsyncCallback
 */
public final class AsyncRunner {

	public static void execute(final AsyncCallback callback) {
		TaskRunner.getInstance().execute(new BackgroundTask(new TaskListener() {
			@Override
			public void onResult(boolean success, Object result) {
				callback.onResult(result);
			}
		}) {
			@Override
			public Object execute() {
				return callback.loadInBackground();
			}
		});
	}
}
