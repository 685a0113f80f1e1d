/*
 * Wraps a layout rooted at a ConstraintLayout that exposes no child views, so the binding only
 * carries the root for getRoot. inflate creates the tree and hands it to bind, which also takes an
 * existing view.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class LayoutGetLocationPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutGetLocationPopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetLocationPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetLocationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_get_location_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetLocationPopBinding bind(@NonNull View rootView) {
    // The explicit null check is the only validation apart from the cast below, which throws
    // ClassCastException for a root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGetLocationPopBinding((ConstraintLayout) rootView);
  }
}
