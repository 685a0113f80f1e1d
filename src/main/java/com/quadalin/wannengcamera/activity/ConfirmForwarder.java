/*
 * Kotlin one-argument callback that casts its value to Boolean, passes it to onConfirmCallback of
 * the captured PhotoEditMainActivity, and returns null.
 */
package com.quadalin.wannengcamera.activity;

import kotlin.jvm.functions.Function1;

public final class ConfirmForwarder implements Function1 {
  public ConfirmForwarder(PhotoEditMainActivity activity) { this.activity = activity; }
  @Override public final Object invoke(Object value) { activity.onConfirmCallback((Boolean) value); return null; }
  // captures
  public final PhotoEditMainActivity activity;
}
