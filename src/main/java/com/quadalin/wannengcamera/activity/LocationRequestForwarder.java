/*
 * Kotlin callback that casts its value to TencentLocationRequest and passes it to
 * requestLocationCallback of the captured PhotoEditMainActivity, returning null.
 */
package com.quadalin.wannengcamera.activity;

import com.tencent.map.geolocation.TencentLocationRequest;

import kotlin.jvm.functions.Function1;

public final class LocationRequestForwarder implements Function1 {
  public LocationRequestForwarder(PhotoEditMainActivity activity) { this.activity = activity; }
  @Override public final Object invoke(Object value) { activity.requestLocationCallback((TencentLocationRequest) value); return null; }
  // captures
  public final PhotoEditMainActivity activity;
}
