/*
 * Runs a task on the executor thread, then tells the dispatcher's callback, if any, whether the
 * result was delivered.
 */
package com.telnelor.async;

/**
 * 任务执行线程
 */
final class TaskRunnable implements Runnable {

	final TaskDispatcher owner;
	final Task task;
	
	TaskRunnable(TaskDispatcher owner, Task task) {
		this.owner = owner;
		this.task = task;
	}
	@Override
	public final void run() {
		final boolean dispatched = this.task.runTask();
		if(owner.callback != null) {
			owner.callback.onTaskFinished(this.task, dispatched);
		}
	}
	
}
