/*
 * Lets callers submit a task under a base key with parameters.
 */
package com.telnelor.async;

/**
 * 任务调度接口
 */
public interface TaskScheduler {
	Task submit(String keyBase, Task task, Object... param);
}
