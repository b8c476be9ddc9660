/*
 * Deduplicates submissions by request key: submit gives a task a fresh request and state and
 * registers it in a key-based store, dispatching it only if no task with that key was stored yet;
 * otherwise the stored task is returned. Cancel removes the key so a later submit with it is
 * dispatched again.
 */
package com.telnelor.async;

import android.os.Handler;
import android.os.Looper;

/**
 * 调度器
 */
public final class DefaultTaskScheduler implements TaskScheduler {

	/**
	 * Shared main-looper handler, so results that tasks post through it arrive on the main thread.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	
	private final TaskCallback callback;
	private final TaskDispatcher dispatcher;
	private final TaskStore store;
	private final Handler handler;
	
	public DefaultTaskScheduler(TaskDispatcher dispatcher) {
		this(dispatcher, mainHandler);
	}

	private DefaultTaskScheduler(TaskDispatcher dispatcher, Handler handler) {
		this.store = new MapTaskStore();
		this.callback = new MainThreadCallback(this);
		dispatcher.callback = this.callback;
		this.dispatcher = dispatcher;
		this.handler = handler;
	}
	@Override
	public final   Task submit(String keyBase, Task task, Object... param) {
		task.request = new TaskRequest(keyBase, param);
		task.state = new TaskState();
		task.handler = this.handler;
		Task cached = this.store.addTask(task);
		if(task == cached) {
			this.dispatcher.dispatch(task);
		}
		return cached;
	}

	public final void cancel(Task task) {
			this.store.removeTask(task);
	}

}
