/*
 * Runs each task, wrapped in a TaskRunnable, on the subclass executor for async requests when it
 * returns one, else on the default executor.
 */
package com.telnelor.async;

import java.util.concurrent.Executor;

/**
 * 任务调度
 */
public abstract class TaskDispatcher {
	
	TaskCallback callback;
	
	public final void dispatch(Task task) {
		Executor e = null;
		if(task.request.async) {
			e = getExecutor();
		}
		if(e == null) e = TaskExecutors.defaultExecutor;
		e.execute(new TaskRunnable(this, task));
	}
    protected abstract  Executor getExecutor();
}
