/*
 * Called once a task ends, with whether its result was dispatched.
 */
package com.telnelor.async;

/**
 * 任务执行结束回调
 */
public interface TaskCallback {
	void onTaskFinished(Task task, boolean dispatched);
}
