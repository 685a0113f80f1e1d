/*
 * Stateless Kotlin callback whose single shared instance casts each value to Bitmap and passes it
 * to the static PhotoEditMainActivity.access$16400, returning null.
 */
package com.quadalin.wannengcamera.activity;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

public final class StaticBitmapForwarder implements Function1 {
  private StaticBitmapForwarder() { }
  @Override public final Object invoke(Object value) { PhotoEditMainActivity.access$16400((Bitmap) value); return null; }
  public static final StaticBitmapForwarder instance = new StaticBitmapForwarder();
}
