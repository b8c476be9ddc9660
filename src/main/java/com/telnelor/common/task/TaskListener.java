/*
 * Receives a task's outcome as a success flag and the result.
 */
package com.telnelor.common.task;

/**
 * 任务结果监听（主线程）
 */
public interface TaskListener {
	void onResult(boolean success, Object result);
}
