/*
 * Builds a request key from a base and its parameters, e.g. "rank" with 5 and "a" gives "rank[5,
 * a]"; with no parameters the base stays alone.
 */
package com.telnelor.async;

import java.util.Arrays;

/**
 * 任务请求
 */
public final class TaskRequest {
	public final String key;
	public final Object[] params;
	public boolean async = true;

	public TaskRequest(String keyBase, Object... params) {
		this.params = params;
		this.key = params.length == 0 ? keyBase : keyBase + Arrays.toString(params);
	}

	@Override
	public String toString() {
		return "key=" + key + " async=" + async;
	}
}
