/*
 * Kotlin one-argument callback that casts its value to Boolean, passes it to clearWaterCallback of
 * the captured PhotoEditMainActivity, and returns null.
 */
package com.quadalin.wannengcamera.activity;

import kotlin.jvm.functions.Function1;

public final class ClearWaterForwarder implements Function1 {
  public ClearWaterForwarder(PhotoEditMainActivity activity) { this.activity = activity; }
  @Override public final Object invoke(Object value) { activity.clearWaterCallback((Boolean) value); return null; }
  // captures
  public final PhotoEditMainActivity activity;
}
