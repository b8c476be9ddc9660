/*
 * Lazily created, synchronized singleton that hands each managed task to one shared TaskManager,
 * under the key that ManagedTask.buildTag gives.
 */
package com.telnelor.common.task;

import com.telnelor.async.ManagedTask;
import com.telnelor.async.TaskManager;

/**
 * 应用的任务执行入口，每个任务一个唯一的key
 */
public final class TaskRunner {

	private static TaskRunner instance;

	private final TaskManager manager = new TaskManager();

	public static synchronized TaskRunner getInstance() {
		if (instance == null) {
			instance = new TaskRunner();
		}
		return instance;
	}

	public final void execute(ManagedTask task) {
		manager.submit(ManagedTask.buildTag(task), task);
	}
}
