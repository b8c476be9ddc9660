/*
 * Gives a random id fixed for this process run, and a user id created once and kept in prefs.
 * getUserId is synchronized so concurrent first calls store only one id.
 */
package com.telnelor.common;

import com.telnelor.errorking.PrefsHelper;

import java.util.UUID;

/**
 * 本次运行的会话和本机安装的用户标识
 */
public final class SessionInfo {

	private static final String session = UUID.randomUUID().toString();

	public static String get() {
		return session;
	}

	public static synchronized String getUserId() {
		String id = PrefsHelper.getValue("session_uid");
		if (id == null) {
			id = UUID.randomUUID().toString();
			PrefsHelper.putValue("session_uid", id);
		}
		return id;
	}
}
