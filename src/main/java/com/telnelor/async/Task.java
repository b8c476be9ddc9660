/*
 * Base task whose runTask runs doInBackground, then either skips delivery for a retry or delivers
 * success or failure, posting to the handler for async requests when one is set and otherwise
 * calling the callbacks on the running thread.
 */
package com.telnelor.async;

import android.os.Handler;

/**
 * 任务基类
 */
public abstract class Task {
	
	Handler handler;
	TaskState state;
	public TaskRequest request;

	protected void onSuccess(Object[] result) {

	}
	protected void onFailure(Object[] error) {

	}
	protected abstract Object[] doInBackground();
	
	/**
	 * 执行请求并投递结果
	 * @return 是否已投递结果
	 */
	final boolean runTask() {   
		
		this.state.runCount++;
		this.state.retry = false;
		
		Object[] result = null;
		try {
			result = doInBackground();
		} catch (Throwable e) {
			this.state.error = true;
		}
		boolean dispatched;
		// A retry flag set during doInBackground with no error means no delivery and a false
		// return.
		if (!this.state.error && this.state.retry) {
			dispatched = false;
		} else {
			if (this.request.async && this.handler != null) {
				this.handler.post(new TaskResultPoster(this, result));
			} else {
				dispatchResult(!this.state.error, result);
			}
			dispatched = true;
		}
		
		return dispatched;
	}

	final void dispatchResult(boolean success, Object[] result) {
		if (success) {
			onSuccess(result);
		} else {
			onFailure(result);
		}
	}
	
	public final String describe() {
		return this.request + " " + this.state;
	}
	@Override
	public String toString() {
		return describe();
	}
}
