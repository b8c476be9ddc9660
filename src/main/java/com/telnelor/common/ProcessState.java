/*
 * Process type shared app-wide, UNKNOWN until assigned.
 */
package com.telnelor.common;

public final class ProcessState {
	public static ProcessType processType = ProcessType.UNKNOWN;
}
