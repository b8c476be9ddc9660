package com.telnelor.util;

/**
 * Counts tick calls and, once more than one second of nanoTime has passed since the window opened,
 * logs the count at debug level and opens a new window.
 */
public final class FpsCounter {
  private static long now = -1;
  private static int fps = 0;

  public static void tick() {
    if (now <= 0) {
      now = System.nanoTime();
      fps = 0;
    }
    if (System.nanoTime() - now > 1000000000) {
      Logger.debug("", "fps:" + fps);
      now = System.nanoTime();
      fps = 0;
    }
    ++fps;
  }
}
