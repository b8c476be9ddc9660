package com.telnelor.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Logger {

  static int level = Log.DEBUG;
  private static final ThreadLocal<DateFormat> timeFormat = new ThreadLocal<DateFormat>();
  private static final ThreadLocal<DateFormat> dateFormat = new ThreadLocal<DateFormat>();
  private static final Executor logExecutor = Executors.newSingleThreadExecutor();

  private static void print(int paramInt, String paramString1, String paramString2) {
    DateFormat localDateFormat = timeFormat.get();
    if (localDateFormat == null) {
      localDateFormat = new SimpleDateFormat("", Locale.getDefault());
      timeFormat.set(localDateFormat);
    }
    localDateFormat.format(new Date());
    logExecutor.execute(new LogTask(paramInt, paramString1, paramString2));
  }

  public static void info(String paramString1, String paramString2) {
    print(Log.INFO, paramString1, paramString2);
  }

  public static void error(String paramString1, String paramString2) {
    print(Log.ERROR, paramString1, paramString2);
  }

  public static void debug(String paramString1, String paramString2) {
    print(Log.DEBUG, paramString1, paramString2);
  }

  public static void warn(String paramString1, String paramString2) {
    print(Log.WARN, paramString1, paramString2);
  }
}
