/*
 * load builds suffix from the app's version name and the Android release. If the version lookup
 * fails the version part is blank, and suffix stays null until load runs.
 */
package com.telnelor.util;

import android.content.Context;
import android.os.Build;

public final class UserAgent {

  public static String suffix;

  public static void load(Context context) {
    String version = "";
    try {
      version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (Exception e) {
      e.printStackTrace();
    }
    suffix = version + " (Android " + Build.VERSION.RELEASE + ")";
  }
}
