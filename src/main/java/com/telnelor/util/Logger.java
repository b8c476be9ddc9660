package com.telnelor.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Sends log lines to a background thread: each public method passes its Android priority to print,
 * which wraps tag and message in a LogTask and queues it on a single-thread executor, so lines are
 * written in the order submitted and off the caller's thread. The level field, read by LogTask, is
 * the lowest priority written and defaults to DEBUG.
 */
public final class Logger {

  static int level = Log.DEBUG;
  /**
   * Each thread gets its own format, because SimpleDateFormat is not safe to share between
   * threads.
   */
  private static final ThreadLocal<DateFormat> timeFormat = new ThreadLocal<DateFormat>();
  private static final ThreadLocal<DateFormat> dateFormat = new ThreadLocal<DateFormat>();
  private static final Executor logExecutor = Executors.newSingleThreadExecutor();

  private static void print(int priority, String tag, String message) {
    DateFormat format = timeFormat.get();
    if (format == null) {
      format = new SimpleDateFormat("", Locale.getDefault());
      timeFormat.set(format);
    }
    format.format(new Date());
    logExecutor.execute(new LogTask(priority, tag, message));
  }

  public static void info(String tag, String message) {
    print(Log.INFO, tag, message);
  }

  public static void error(String tag, String message) {
    print(Log.ERROR, tag, message);
  }

  public static void debug(String tag, String message) {
    print(Log.DEBUG, tag, message);
  }

  public static void warn(String tag, String message) {
    print(Log.WARN, tag, message);
  }
}
