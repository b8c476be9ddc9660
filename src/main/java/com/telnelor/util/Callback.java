package com.telnelor.util;

/**
 * Receives the text result of a background fetch; FetchTask passes null when the fetch threw.
 */
public interface Callback {
  void onResult(String result);
}
