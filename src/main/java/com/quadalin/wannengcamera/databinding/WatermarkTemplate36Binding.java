/*
 * Binds the views of the watermark_template_36 layout, including two RecyclerViews and an
 * OutLineView, to final typed fields. The three-argument inflate builds the view tree and hands it
 * to bind; the one-argument inflate calls it with no parent. bind looks up each required child in
 * a fixed order and throws with the resource name of the first one missing. Otherwise it builds
 * the instance through the private constructor, and getRoot returns the bound LinearLayout.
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
import com.quadalin.wannengcamera.view.OutLineView;

public final class WatermarkTemplate36Binding implements ViewBinding {
  /**
   * The root passed to bind; group refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomRc;

  @NonNull
  public final LinearLayout centerLL;

  /**
   * Filled by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final OutLineView imageView;

  @NonNull
  public final LinearLayout linear36Width;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final RecyclerView recycler36;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate36Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomRc, @NonNull LinearLayout centerLL,
      @NonNull LinearLayout group, @NonNull OutLineView imageView,
      @NonNull LinearLayout linear36Width, @NonNull TextView projectName,
      @NonNull RecyclerView recycler36, @NonNull TextView tvTime,
      @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.bottomRc = bottomRc;
    this.centerLL = centerLL;
    this.group = group;
    this.imageView = imageView;
    this.linear36Width = linear36Width;
    this.projectName = projectName;
    this.recycler36 = recycler36;
    this.tvTime = tvTime;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate36Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate36Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.watermark_template_36, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate36Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view not found.
    int id;
    missingId: {
      // First in the order: if bottomRc and water_image_vip were both absent, only bottomRc would
      // be named.
      id = R.id.bottomRc;
      RecyclerView bottomRc = rootView.findViewById(R.id.bottomRc);
      if (bottomRc == null) {
        break missingId;
      }

      id = R.id.centerLL;
      LinearLayout centerLL = rootView.findViewById(R.id.centerLL);
      if (centerLL == null) {
        break missingId;
      }

      // Has no lookup and cannot break; a root that is not a LinearLayout throws
      // ClassCastException after bottomRc and centerLL were already found.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.image_view;
      // A view with this ID but not an OutLineView fails the cast that this assignment needs,
      // giving ClassCastException instead of a missing-view report.
      OutLineView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_36_width;
      LinearLayout linear36Width = rootView.findViewById(R.id.linear_36_width);
      if (linear36Width == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = rootView.findViewById(R.id.projectName);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.recycler_36;
      RecyclerView recycler36 = rootView.findViewById(R.id.recycler_36);
      if (recycler36 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(R.id.water_image_vip);
      if (waterImageVip == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new WatermarkTemplate36Binding((LinearLayout) rootView, bottomRc, centerLL, group,
          imageView, linear36Width, projectName, recycler36, tvTime, waterImageVip);
    }
    // getResourceName turns the recorded ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
