/*
 * attach stores the application context and publishes this object as instance; DbHelper reads it,
 * so attach must run before any database use.
 */
package com.telnelor.common;

import android.app.Application;
import android.content.Context;

/**
 * UI进程的全局对象
 */
public class AppGlobals {

	public static AppGlobals instance;

	public Context context;

	public void attach(Application application) {
		context = application;
		instance = this;
	}
}
