/*
 * Adds per-task statistics, which ManagedTask updates on success and failure.
 */
package com.telnelor.async;

/**
 * 任务基类
 */
public abstract class TaskBase extends Task {
	TaskStats stats = new TaskStats();
}
