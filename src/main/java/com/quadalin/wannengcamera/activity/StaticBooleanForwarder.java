/*
 * Stateless Kotlin callback whose single shared instance casts each value to Boolean and passes it
 * to the static PhotoEditMainActivity.access$16300, returning null.
 */
package com.quadalin.wannengcamera.activity;

import kotlin.jvm.functions.Function1;

public final class StaticBooleanForwarder implements Function1 {
  private StaticBooleanForwarder() { }
  @Override public final Object invoke(Object value) { PhotoEditMainActivity.access$16300((Boolean) value); return null; }
  public static final StaticBooleanForwarder instance = new StaticBooleanForwarder();
}
