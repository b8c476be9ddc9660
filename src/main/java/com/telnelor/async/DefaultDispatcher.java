/*
 * Task dispatcher backed by an executor: none by default, or a cached thread pool whose threads
 * all carry the given name.
 */
package com.telnelor.async;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 默认任务调度：未命名时使用默认线程池，命名时使用同名线程的线程池
 */
public final class DefaultDispatcher extends ExecutorTaskDispatcher {

	public DefaultDispatcher() {
		super(null);
	}

	public DefaultDispatcher(final String threadPoolName) {
		super(Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				return new Thread(r, threadPoolName);
			}
		}));
	}
}
