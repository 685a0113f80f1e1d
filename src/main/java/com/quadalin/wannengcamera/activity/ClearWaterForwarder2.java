package com.quadalin.wannengcamera.activity;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin callback that forwards a Boolean to onRemoveWater of PhotoEditMainActivity2. It
 * returns null.
 */
public final class ClearWaterForwarder2 implements Function1 {
  public ClearWaterForwarder2(PhotoEditMainActivity2 activity) { this.activity = activity; }
  @Override public final Object invoke(Object value) { activity.onRemoveWater((Boolean) value); return null; }
  // captures
  public final PhotoEditMainActivity2 activity;
}
