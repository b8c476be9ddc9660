/*
 * Caches the display metrics of the application's Resources in public static fields and derives
 * scaledSize as 0.85 of the shorter screen side. getScaledSize loads the fields on its first call
 * that finds an application instance, then reuses the cached minSide; the other fields stay zero
 * until that load has happened.
 */
package com.telnelor.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.telnelor.errorking.ShareApplication;

public final class ScreenUtil {

  public static int screenWidth;
  public static int screenHeight;
  public static float density;
  public static float scaledDensity;
  public static float xdpi;
  public static float ydpi;
  public static int densityDpi;
  public static int minSide;
  public static int scaledSize;
  private static double scaleFactor = 0.85D;

  public static int getScaledSize() {
    // A minSide of 0 means the metrics are not loaded yet; with no application instance the fields
    // stay 0, the result is 0, and the next call tries again.
    if (minSide == 0) {

      Context context = ShareApplication.getInstance();
      if (context != null) {
        Resources res = context.getApplicationContext().getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        minSide = screenWidth > screenHeight ? screenHeight : screenWidth;
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        xdpi = metrics.xdpi;
        ydpi = metrics.ydpi;
        densityDpi = metrics.densityDpi;
        Log.d("Yixin.ScreenUtil", "screenWidth=" + screenWidth + " screenHeight=" + screenHeight
            + " density=" + density);
      }
    }
    // For example, 1080×1920 gives minSide 1080 and scaledSize (int)(0.85 × 1080) = 918; the value
    // is recomputed on every call.
    scaledSize = (int) (scaleFactor * minSide);
    return scaledSize;
  }

}
