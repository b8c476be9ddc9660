/*
 * Keeps tasks by key; adding and removing each hand back a Task.
 */
package com.telnelor.async;

/**
 * 任务缓存：同一个key只保留一个正在执行的任务
 */
public interface TaskStore {
	Task addTask(Task task);

	Task removeTask(Task task);
}
