package com.quadalin.wannengcamera.activity;

import com.tencent.map.geolocation.TencentLocationRequest;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin callback that forwards a TencentLocationRequest to onLocationRequest of
 * PhotoEditMainActivity2. It returns null.
 */
public final class LocationRequestForwarder2 implements Function1 {
  public LocationRequestForwarder2(PhotoEditMainActivity2 activity) { this.activity = activity; }
  @Override public final Object invoke(Object value) { activity.onLocationRequest((TencentLocationRequest) value); return null; }
  // captures
  public final PhotoEditMainActivity2 activity;
}
