/*
 * Wraps the LinearLayout root of layout_color_brand without looking up any child; inflate creates
 * the tree and passes it to bind, which only checks for null and casts.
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

/** Holds the root of layout_color_brand; the code binds none of its views. */
public final class LayoutColorBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutColorBrandBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that a null and a non-null parent follow the same path; the
    // view is attached separately only when asked.
    View root = inflater.inflate(R.layout.layout_color_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The root must be a LinearLayout. */
  @NonNull
  public static LayoutColorBrandBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a binding from being built with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutColorBrandBinding((LinearLayout) rootView);
  }
}
