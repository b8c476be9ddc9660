/*
 * Checked exception that wraps another failure as its cause.
 */
package com.telnelor.net;

public class NetException extends Exception {

	private static final long serialVersionUID = 1L;

	public NetException(Throwable cause) {
		super(cause);
	}
}
