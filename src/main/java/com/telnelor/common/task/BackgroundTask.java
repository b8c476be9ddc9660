/*
 * Fits a one-value job into the managed task flow: the value from execute goes into a one-element
 * array, and onExecute reports success only when it is non-null. A caught Exception is printed and
 * becomes a null value, hence failure; Errors pass through.
 */
package com.telnelor.common.task;

import com.telnelor.async.ManagedTask;

/**
 * 后台执行execute()，结果在主线程交给监听者；抛出异常或没有结果时为失败
 */
public abstract class BackgroundTask extends ManagedTask {

	private final TaskListener listener;

	public BackgroundTask(TaskListener listener) {
		this.listener = listener;
	}

	public abstract Object execute();

	@Override
	protected final Object[] doInBackground() {
		Object result = null;
		try {
			result = execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new Object[] { result };
	}

	@Override
	protected final void onExecute(Object[] results) {
		if (listener != null) {
			listener.onResult(results[0] != null, results[0]);
		}
	}
}
