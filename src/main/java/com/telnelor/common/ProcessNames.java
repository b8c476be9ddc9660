/*
 * Finds this process's name by matching its pid among running app processes. It falls back to the
 * package name when the service, the list or a match is missing.
 */
package com.telnelor.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public final class ProcessNames {

	/**
	 * 当前进程名，找不到时为包名
	 */
	public static String getCurrent(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am != null && am.getRunningAppProcesses() != null) {
			for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
				if (info.pid == Process.myPid() && info.processName != null) {
					return info.processName;
				}
			}
		}
		return context.getPackageName();
	}
}
