/*
 * Binds the root and two child views of the watermark_template_35_1 layout to final fields.
 * inflate builds the view tree and hands it to bind; bind casts the root, looks up recycler_35 and
 * then water_image_vip, and throws naming the first one it cannot find. getRoot returns the bound
 * LinearLayout.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class WatermarkTemplate351Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final RecyclerView recycler35;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate351Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout group, @NonNull RecyclerView recycler35,
      @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.recycler35 = recycler35;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate351Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate351Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.watermark_template_35_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate351Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before either lookup, so a root of another type throws ClassCastException
      // straight away.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.recycler_35;
      RecyclerView recycler35 = rootView.findViewById(R.id.recycler_35);
      if (recycler35 == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(R.id.water_image_vip);
      if (waterImageVip == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new WatermarkTemplate351Binding((LinearLayout) rootView, group, recycler35,
          waterImageVip);
    }
    // The exception names the ID held in id when the block was left, converted to
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
