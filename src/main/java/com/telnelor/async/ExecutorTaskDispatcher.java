/*
 * Dispatcher that runs async tasks on a caller-supplied executor; a null executor falls back to
 * the default one.
 */
package com.telnelor.async;

import java.util.concurrent.Executor;

public class ExecutorTaskDispatcher extends TaskDispatcher {
	
	private Executor executor;
	
	public ExecutorTaskDispatcher(Executor executor) {
		this.executor = executor;
	}

	@Override
	protected final  Executor getExecutor() {
		return this.executor;
	}
}
