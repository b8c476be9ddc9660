/*
 * One shared cached thread pool that grows on demand and reuses idle threads.
 */
package com.telnelor.async;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 默认线程池
 */
public final class TaskExecutors {
	public static final Executor defaultExecutor = Executors.newCachedThreadPool();
}
