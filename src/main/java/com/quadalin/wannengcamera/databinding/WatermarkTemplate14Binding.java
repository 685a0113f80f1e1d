/*
 * Binds the watermark_template_14 layout to typed fields: its LinearLayout root, also exposed as
 * group, and its two required children, a RecyclerView and an ImageView. inflate creates the tree
 * and delegates to bind, which casts the root, looks up each child once and throws on the first
 * one that is absent.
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

public final class WatermarkTemplate14Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final RecyclerView recycler14;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate14Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull RecyclerView recycler14, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.recycler14 = recycler14;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. The view is attached below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.watermark_template_14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate14Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // either ID is checked.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.recycler_14;
      RecyclerView recycler14 = rootView.findViewById(id);
      if (recycler14 == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate14Binding((LinearLayout) rootView, group, recycler14,
          waterImageVip);
    }
    // id still holds the ID that failed: recycler_14 if that lookup broke out, otherwise
    // water_image_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
