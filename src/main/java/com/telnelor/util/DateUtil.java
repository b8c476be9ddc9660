/*
 * Formats the current time with a caller-given SimpleDateFormat pattern, or formats the epoch
 * (time 0) when the enabled flag is off.
 */
package com.telnelor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {

  private static boolean enabled = true;

  public static String format(String pattern) {
    Date date;
    if (enabled) {
      date = new Date();
    } else {
      date = new Date(0L);
    }
    return new SimpleDateFormat(pattern).format(date);
  }
}
