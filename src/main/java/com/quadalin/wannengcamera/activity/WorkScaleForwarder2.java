package com.quadalin.wannengcamera.activity;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin callback that forwards a Float scale to onWorkScale of PhotoEditMainActivity2. It
 * returns null.
 */
public final class WorkScaleForwarder2 implements Function1 {
  public WorkScaleForwarder2(PhotoEditMainActivity2 activity) { this.activity = activity; }
  @Override public final Object invoke(Object scale) { activity.onWorkScale((Float) scale); return null; }
  // captures
  public final PhotoEditMainActivity2 activity;
}
