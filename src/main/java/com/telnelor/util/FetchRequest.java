package com.telnelor.util;

/**
 * Carries one fetch to FetchTask: the target url, the optional body in extra, the callback, and
 * whether extra is sent.
 */
final class FetchRequest {
  String url;
  String extra;
  Callback callback;
  boolean useSecondArg = true;
  int retryCount = 0;

  public FetchRequest(String url, String extra, Callback callback) {
    this.extra = extra;
    this.url = url;
    this.callback = callback;
  }
}
