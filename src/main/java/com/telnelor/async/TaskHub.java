package com.telnelor.async;

/**
 * 任务中心：通过调度器提交任务
 */
public class TaskHub {

	private final TaskScheduler scheduler;

	public TaskHub(TaskScheduler scheduler) {
		this.scheduler = scheduler;
	}

	public final Task submit(String key, ManagedTask task, Object... params) {
		task.setHub(this);
		return scheduler.submit(key, task, params);
	}
}
