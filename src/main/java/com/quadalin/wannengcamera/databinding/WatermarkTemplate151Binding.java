/*
 * Binds the watermark_template_15_1 layout to typed fields: the LinearLayout root, repeated as
 * group, and nine child views looked up by ID. It shares the IDs recycler_15, remark, remarkLL,
 * time, time_name and water_image_vip with the template 15 binding, and also requires
 * default_15_linear, img_15 and linear_bg_15_1. inflate builds the tree and hands the root to
 * bind. bind checks each ID once in a fixed order and throws on the first one absent, so a
 * successful instance always holds nine non-null children.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class WatermarkTemplate151Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ID, unlike group, which is the root itself.
   */
  @NonNull
  public final LinearLayout default15Linear;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView img15;

  @NonNull
  public final LinearLayout linearBg151;

  @NonNull
  public final RecyclerView recycler15;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout remarkLL;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeName;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate151Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout default15Linear, @NonNull LinearLayout group, @NonNull ImageView img15,
      @NonNull LinearLayout linearBg151, @NonNull RecyclerView recycler15, @NonNull TextView remark,
      @NonNull LinearLayout remarkLL, @NonNull TextView time, @NonNull TextView timeName,
      @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.default15Linear = default15Linear;
    this.group = group;
    this.img15 = img15;
    this.linearBg151 = linearBg151;
    this.recycler15 = recycler15;
    this.remark = remark;
    this.remarkLL = remarkLL;
    this.time = time;
    this.timeName = timeName;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate151Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate151Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step instead of to the inflater, so inflate returns the
    // layout's own root whatever attachToParent is. When it is true, parent must not be null.
    View root = inflater.inflate(R.layout.watermark_template_15_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate151Binding bind(@NonNull View rootView) {
    // Updated before every lookup so the failing ID survives the break.
    int id;
    missingId: {
      id = R.id.default_15_linear;
      LinearLayout default15Linear = rootView.findViewById(id);
      if (default15Linear == null) {
        break missingId;
      }

      // Taken after the default_15_linear check, so that ID is reported missing ahead of a wrong
      // root type, which throws ClassCastException here.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.img_15;
      ImageView img15 = rootView.findViewById(id);
      if (img15 == null) {
        break missingId;
      }

      id = R.id.linear_bg_15_1;
      LinearLayout linearBg151 = rootView.findViewById(id);
      if (linearBg151 == null) {
        break missingId;
      }

      id = R.id.recycler_15;
      RecyclerView recycler15 = rootView.findViewById(id);
      if (recycler15 == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remarkLL;
      LinearLayout remarkLL = rootView.findViewById(id);
      if (remarkLL == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_name;
      TextView timeName = rootView.findViewById(id);
      if (timeName == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      // Only reached when all nine lookups found a view; rootView and group are the same object.
      return new WatermarkTemplate151Binding((LinearLayout) rootView, default15Linear, group, img15,
          linearBg151, recycler15, remark, remarkLL, time, timeName, waterImageVip);
    }
    // The message carries the entry name, e.g. "com.quadalin.wannengcamera:id/remarkLL".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
