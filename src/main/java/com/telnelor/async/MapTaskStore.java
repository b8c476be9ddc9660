/*
 * Task store keyed by request key that keeps the first task added for each key.
 */
package com.telnelor.async;

import java.util.HashMap;

/**
 * Map缓存任务
 */
public final class MapTaskStore implements TaskStore {

	public HashMap<String, Task> tasks;
	
	public MapTaskStore() {
		tasks = new HashMap<String, Task>();
	}
	@Override
	public final Task addTask(Task task) {
		 String key = task.request.key;
		 synchronized (tasks) {
			 Task old = tasks.get(key);
			 if(old == null) {
				 tasks.put(key, task);
			 } else {
				 // The caller gets the stored task back and can tell by identity that its own task
				 // was not added.
				 task = old;
			 }
		}
		 return task;
		
	}

	@Override
	public final  Task removeTask(Task task) {
		 String taskKey = task.request.key;
		 Task removed;
		 synchronized (tasks) {
			 removed = tasks.remove(taskKey);
		 }
		 return removed;
	}
	
}
