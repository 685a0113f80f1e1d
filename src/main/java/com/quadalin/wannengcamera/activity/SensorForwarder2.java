/*
 * Kotlin three-argument callback that casts its arguments, in order, to SensorManager,
 * SensorEventListener and a String mode, passes them to onSensorReady of the captured
 * PhotoEditMainActivity2, and returns null.
 */
package com.quadalin.wannengcamera.activity;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlin.jvm.functions.Function3;

public final class SensorForwarder2 implements Function3 {
  public SensorForwarder2(PhotoEditMainActivity2 activity) { this.activity = activity; }
  @Override public final Object invoke(Object mgr, Object listener, Object mode) { activity.onSensorReady((SensorManager) mgr, (SensorEventListener) listener, (String) mode); return null; }
  // captures
  public final PhotoEditMainActivity2 activity;
}
