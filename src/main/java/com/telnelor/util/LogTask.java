package com.telnelor.util;

import android.util.Log;

/**
 * Runnable that writes one log line on the Logger executor's thread, and only if its priority is
 * at least Logger.level. The line is the message, a newline, and the stack trace text of
 * throwable, which this constructor sets to null.
 */
final class LogTask implements Runnable {
  final String tag;
  final String message;
  final int priority;
  final Throwable throwable;

  LogTask(int priority, String tag, String message) {
    this.priority = priority;
    this.tag = tag;
    this.message = message;
    this.throwable = null;
  }

  @Override
  public final void run() {
    // The level is read when the task runs, so a change made before the queued task executes still
    // applies.
    if (Logger.level <= this.priority) {
      Log.println(this.priority, this.tag, this.message + "\n"
          + Log.getStackTraceString(this.throwable));
    }
  }
}
