/*
 * Kotlin callback that casts its value to Float and passes it as the scale to onWorkScaleCallback
 * of the captured PhotoEditMainActivity, returning null.
 */
package com.quadalin.wannengcamera.activity;

import kotlin.jvm.functions.Function1;

public final class WorkScaleForwarder implements Function1 {
  public WorkScaleForwarder(PhotoEditMainActivity activity) { this.activity = activity; }
  @Override public final Object invoke(Object scale) { activity.onWorkScaleCallback((Float) scale); return null; }
  // captures
  public final PhotoEditMainActivity activity;
}
