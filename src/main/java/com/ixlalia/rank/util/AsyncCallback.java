/*
 * A two-step job for AsyncRunner: produce a value, then receive it.
 */
package com.ixlalia.rank.util;

public abstract class AsyncCallback {

	// 后台线程
	public abstract Object loadInBackground();

	// 主线程
	public abstract void onResult(Object result);
}
