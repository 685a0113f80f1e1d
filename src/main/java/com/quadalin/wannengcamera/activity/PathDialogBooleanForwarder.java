/*
 * Kotlin callback that takes a Boolean success flag and calls onSaveCallback of the captured
 * PhotoEditMainActivity with the path and ProgressDialog fixed at construction plus that flag; it
 * returns null.
 */
package com.quadalin.wannengcamera.activity;

import android.app.ProgressDialog;

import kotlin.jvm.functions.Function1;

public final class PathDialogBooleanForwarder implements Function1 {
  public PathDialogBooleanForwarder(PhotoEditMainActivity activity, String path, ProgressDialog dialog) {
    this.activity = activity; this.path = path; this.dialog = dialog;
  }
  @Override public final Object invoke(Object success) { activity.onSaveCallback(path, dialog, (Boolean) success); return null; }
  // captures
  public final PhotoEditMainActivity activity;
  public final String path;
  public final ProgressDialog dialog;
}
