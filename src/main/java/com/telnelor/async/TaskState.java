/*
 * Mutable run count and flags describing a task's progress, printable for logs.
 */
package com.telnelor.async;

/**
 * 任务状态
 */
public final class TaskState {
	public int runCount;
	public boolean retry;
	public boolean error;
	public boolean cancelled;

	@Override
	public String toString() {
		return "run=" + runCount + " retry=" + retry + " error=" + error + " cancelled=" + cancelled;
	}
}
