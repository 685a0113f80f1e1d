package com.quadalin.wannengcamera.activity;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

/**
 * Holds no state, so one shared instance forwards each Bitmap to
 * PhotoEditMainActivity2.ignoreRenderedBitmap.
 */
public final class StaticBitmapForwarder2 implements Function1 {
  private StaticBitmapForwarder2() { }
  @Override public final Object invoke(Object value) { PhotoEditMainActivity2.ignoreRenderedBitmap((Bitmap) value); return null; }
  public static final StaticBitmapForwarder2 instance = new StaticBitmapForwarder2();
}
