/*
 * Task base that records statistics and fans its results out to attached child tasks: attachTo
 * appends a task to a parent's child list, and the parent's onSuccess and onFailure pass the same
 * array on to every child, recursively, while holding that list's lock.
 */
package com.telnelor.async;

import com.telnelor.util.Logger;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 任务基类
 */
public abstract class ManagedTask extends TaskBase {
	private static AtomicInteger idCounter = new AtomicInteger();
	private TaskHub hub;

	private ArrayList<ManagedTask> children = new ArrayList<ManagedTask>();
	
	/**
	 * Each call takes a new id from a global counter, e.g. a subclass whose simple name is
	 * LoadTask with the counter at 7 yields T(LoadTask)I(7).
	 */
	public static final String buildTag(ManagedTask task) {
		   String clazz = task.getClass().getSimpleName();
		   String taskid = Integer.toString(idCounter.getAndIncrement());
		   StringBuilder tag = new StringBuilder();
		   tag.append("T");
		   tag.append('(');
		   tag.append(clazz);
		   tag.append(')');
		   tag.append("I");
		   tag.append('(');
		   tag.append(taskid);
		   tag.append(')');
		   return tag.toString();
	}

	public ManagedTask() {
	}
	
	public final void attachTo(final ManagedTask parent) {
		
		Logger.debug("ManagedTask", "link " + parent.describe());
		
		final ArrayList<ManagedTask> childList = parent.children;
		synchronized (childList) {
			childList.add(this);
		}
		
	}

	public final void setHub(TaskHub hub) {
		this.hub = hub;
	}

	protected void onExecute(Object[] results) {

	}
	
	@Override
	protected final void onSuccess(Object[] r) {
		// A cancelled task skips its own handler but still records stats and forwards the results
		// to its children.
		if (!this.state.cancelled)	onExecute(r);
		
		this.stats.recordSuccess(this, r);

		final ArrayList<ManagedTask> childList = this.children;
		synchronized (childList) {
			for (final ManagedTask child : childList) {
				child.onSuccess(r);
			}
		}
	}

	@Override
	protected final void onFailure(Object[] error) {
		this.stats.recordFailure(this, error);

		final ArrayList<ManagedTask> childList = this.children;
		synchronized (childList) {
			for (final ManagedTask child : childList) {
				child.onFailure(error);
			}
		}
	}
	
}
