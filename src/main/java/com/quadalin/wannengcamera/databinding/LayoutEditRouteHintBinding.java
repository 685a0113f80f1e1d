/*
 * Wraps a layout whose root is a LinearLayout without exposing any child views. inflate creates
 * the view tree and passes it to bind, which also accepts an existing view, and getRoot hands the
 * root back to the caller.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class LayoutEditRouteHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEditRouteHintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditRouteHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditRouteHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_edit_route_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditRouteHintBinding bind(@NonNull View rootView) {
    // This check and the cast below are the only validation, since no child views are looked up; a
    // root of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEditRouteHintBinding((LinearLayout) rootView);
  }
}
