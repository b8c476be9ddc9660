/*
 * Counts succeeded and failed tasks and logs a debug line with each task's description.
 */
package com.telnelor.async;

import com.telnelor.util.Logger;

/**
 * 任务统计
 */
public final class TaskStats {
	public int successCount;
	public int failureCount;

	public final void recordSuccess(Task task, Object[] result) {
		successCount++;
		Logger.debug("TaskStats", "success " + task.describe());
	}

	public final void recordFailure(Task task, Object[] error) {
		failureCount++;
		Logger.debug("TaskStats", "failure " + task.describe());
	}
}
