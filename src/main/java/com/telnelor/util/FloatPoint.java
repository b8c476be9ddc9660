package com.telnelor.util;

public final class FloatPoint {

  public float x;
  public float y;

  public FloatPoint() {
    this(0.0F, 0.0F);
  }

  public FloatPoint(float paramFloat1, float paramFloat2) {
    set(paramFloat1, paramFloat2);
  }

  public final void set(float paramFloat1, float paramFloat2) {
    this.x = paramFloat1;
    this.y = paramFloat2;
  }
}
