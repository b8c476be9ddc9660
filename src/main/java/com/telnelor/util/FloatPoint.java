package com.telnelor.util;

/**
 * Mutable pair of float coordinates, set to (0, 0) when built without arguments.
 */
public final class FloatPoint {

  public float x;
  public float y;

  public FloatPoint() {
    this(0.0F, 0.0F);
  }

  public FloatPoint(float x, float y) {
    set(x, y);
  }

  public final void set(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
