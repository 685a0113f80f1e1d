package com.quadalin.wannengcamera.activity;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin callback that forwards a Boolean to onSaveFinishedResult of PhotoEditMainActivity2. It returns
 * null.
 */
public final class CloseForwarder2 implements Function1 {
  public CloseForwarder2(PhotoEditMainActivity2 activity) { this.activity = activity; }
  @Override public final Object invoke(Object value) { activity.onSaveFinishedResult((Boolean) value); return null; }
  // captures
  public final PhotoEditMainActivity2 activity;
}
