/*
 * Kinds of process the app tells apart, with UNKNOWN first.
 */
package com.telnelor.common;

public enum ProcessType {
	UNKNOWN, UI, CORE, ASR, LOCATION, JUMI
}
