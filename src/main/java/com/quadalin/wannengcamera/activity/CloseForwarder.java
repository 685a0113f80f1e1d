/*
 * Kotlin one-argument callback that casts its value to Boolean, hands it to onCloseCallback of the
 * captured PhotoEditMainActivity, and returns null.
 */
package com.quadalin.wannengcamera.activity;

import kotlin.jvm.functions.Function1;

public final class CloseForwarder implements Function1 {
  public CloseForwarder(PhotoEditMainActivity activity) { this.activity = activity; }
  @Override public final Object invoke(Object value) { activity.onCloseCallback((Boolean) value); return null; }
  // captures
  public final PhotoEditMainActivity activity;
}
