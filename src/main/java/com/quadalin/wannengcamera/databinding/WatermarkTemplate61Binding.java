/*
 * Wraps watermark_template61, a FrameLayout root containing one LinearLayout with the id group.
 * Only the three-argument inflate exists, and it hands the inflated root to bind. bind needs no
 * labeled block because there is a single lookup: a null result throws at once with the name of
 * R.id.group; otherwise the binding is built.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/** Holds direct references to the views of watermark_template61 (the template 61 group of the move screen). */
public final class WatermarkTemplate61Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout group;

  private WatermarkTemplate61Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout group) {
    this.rootView = rootView;
    this.group = group;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate61Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while adding stays manual, and parent is only used directly
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.watermark_template61, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate61Binding bind(@NonNull View rootView) {
    LinearLayout group = rootView.findViewById(R.id.group);
    if (group == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.group));
    }
    return new WatermarkTemplate61Binding((FrameLayout) rootView, group);
  }
}
