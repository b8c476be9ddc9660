/*
 * Submits managed tasks to a scheduler under a key. When the scheduler hands back a different,
 * already running task, the new task attaches to it, which requires that task to be a ManagedTask,
 * and the running one is returned.
 */
package com.telnelor.async;

/**
 * 任务中心：通过调度器提交任务；同一个key的任务正在执行时，新任务挂到它上面接收结果
 */
public class TaskHub {

	private final TaskScheduler scheduler;

	public TaskHub(TaskScheduler scheduler) {
		this.scheduler = scheduler;
	}

	public final Task submit(String key, ManagedTask task, Object... params) {
		task.setHub(this);
		Task running = scheduler.submit(key, task, params);
		if (running != task) {
			task.attachTo((ManagedTask) running);
		}
		return running;
	}
}
