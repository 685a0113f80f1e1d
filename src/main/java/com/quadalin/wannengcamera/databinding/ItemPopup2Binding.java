/*
 * Wraps a FrameLayout root without looking up any child; bind is the only way to build an
 * instance, and it needs a non-null FrameLayout.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_popup2, the popup included in item_watermark_template; no child view is bound.
 */
public final class ItemPopup2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPopup2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopup2Binding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check the binding would hold a null root instead
    // of failing here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemPopup2Binding((FrameLayout) rootView);
  }
}
