/*
 * Finish callback that passes every finished task to the scheduler's cancel, whether or not its
 * result was dispatched.
 */
package com.telnelor.async;

/**
 * 调度器回调：结束的任务移出缓存，同一个key可以再次执行
 */
final class MainThreadCallback implements TaskCallback {

	final DefaultTaskScheduler scheduler;

	MainThreadCallback(DefaultTaskScheduler scheduler) {
		this.scheduler = scheduler;
	}

	@Override
	public final void onTaskFinished(Task task, boolean dispatched) {
		this.scheduler.cancel(task);
	}
}
