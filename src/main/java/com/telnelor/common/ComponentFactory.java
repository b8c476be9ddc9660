/*
 * Creates AppGlobals for the UI process and returns null for others.
 */
package com.telnelor.common;

/**
 * 按进程类型创建全局组件
 */
public class ComponentFactory {

	public static AppGlobals create(ProcessType type) {
		return type == ProcessType.UI ? new AppGlobals() : null;
	}
}
