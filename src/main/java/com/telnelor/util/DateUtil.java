package com.telnelor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {

  private static boolean enabled = true;

  public static String format(String paramString) {
    Date localDate;
    if (enabled) {
      localDate = new Date();
    } else {
      localDate = new Date(0L);
    }
    String str = new SimpleDateFormat(paramString).format(localDate);

    return str;
  }
}
