/*
 * Kotlin callback that pairs each String it receives with the index fixed at construction and
 * passes both to onIndexedTextCallback of the captured PhotoEditMainActivity, returning null.
 */
package com.quadalin.wannengcamera.activity;

import kotlin.jvm.functions.Function1;

public final class IndexedStringForwarder implements Function1 {
  public IndexedStringForwarder(PhotoEditMainActivity activity, int indexedValue) {
    this.activity = activity; this.index = indexedValue;
  }
  @Override public final Object invoke(Object value) { activity.onIndexedTextCallback(index, (String) value); return null; }
  // captures
  public final PhotoEditMainActivity activity;
  public final int index;
}
