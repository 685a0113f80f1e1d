/*
 * Kotlin three-argument callback that casts its arguments, in order, to SensorManager,
 * SensorEventListener and a String mode, passes them to setSensorCallback of the captured
 * PhotoEditMainActivity, and returns null.
 */
package com.quadalin.wannengcamera.activity;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlin.jvm.functions.Function3;

public final class SensorForwarder implements Function3 {
  public SensorForwarder(PhotoEditMainActivity activity) { this.activity = activity; }
  @Override public final Object invoke(Object mgr, Object listener, Object mode) { activity.setSensorCallback((SensorManager) mgr, (SensorEventListener) listener, (String) mode); return null; }
  // captures
  public final PhotoEditMainActivity activity;
}
