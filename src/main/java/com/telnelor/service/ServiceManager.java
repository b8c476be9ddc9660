/*
 * Records registered service ids in an EnumSet under a lock; registering the same id twice keeps
 * one entry.
 */
package com.telnelor.service;

import java.util.EnumSet;

/**
 * 已注册的服务
 */
public final class ServiceManager {

	private static final EnumSet<ServiceId> services = EnumSet.noneOf(ServiceId.class);

	public static synchronized void register(ServiceId id) {
		services.add(id);
	}
}
