/*
 * Mutable holder for animation settings: start delay, scale, an optional interpolator, and a
 * duration that defaults to 200.
 */
package com.telnelor.util;

import android.view.animation.Interpolator;

public final class AnimationOptions {

  public long startDelay;
  public float scale;
  public long duration = 200;
  public Interpolator interpolator = null;
}
