/*
 * Runnable that delivers a task's result, reporting success unless the task state records an
 * error.
 */
package com.telnelor.async;

/**
 * 在主线程投递任务结果
 */
final class TaskResultPoster implements Runnable {

	final Task task;
	final Object[] result;

	TaskResultPoster(Task task, Object[] result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		task.dispatchResult(!task.state.error, result);
	}
}
