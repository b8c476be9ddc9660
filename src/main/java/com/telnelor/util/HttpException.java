/*
 * Unchecked HTTP failure carrying a status code, which stays 0 when the exception is built without
 * one, as with a wrapped cause.
 */
package com.telnelor.util;

public class HttpException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public int code;

  public HttpException() {
  }

  public HttpException(int code) {
    super("HTTP " + code);
    this.code = code;
  }

  public HttpException(Throwable cause) {
    super(cause);
  }
}
