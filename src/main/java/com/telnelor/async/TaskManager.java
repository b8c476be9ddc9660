/*
 * Task hub backed by a DefaultTaskScheduler over a DefaultDispatcher, optionally built with a
 * named thread pool.
 */
package com.telnelor.async;

/**
 * 任务管理类
 */
public final class TaskManager extends TaskHub {
	
	public TaskManager() {
		this(new DefaultDispatcher());
	}
	private TaskManager(TaskDispatcher dispatcher) {
		super(new DefaultTaskScheduler(dispatcher));
	}
	public TaskManager(String threadPoolName) {
		this(new DefaultDispatcher(threadPoolName));
	}
}
