/*
 * Binds the views of the watermark_template_33 layout, including two RecyclerViews and an
 * OutLineView, to final typed fields. The three-argument inflate builds the view tree and hands it
 * to bind; the one-argument inflate calls it with no parent. bind checks each required child in a
 * fixed order. On the first view not found it throws with that view's resource name; otherwise it
 * builds the instance through the private constructor. The bound root is returned by getRoot.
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

public final class WatermarkTemplate33Binding implements ViewBinding {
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
   * Filled by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final OutLineView imageView;

  @NonNull
  public final LinearLayout linear33Width;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final RecyclerView recycler33;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate33Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomRc, @NonNull LinearLayout centerLL,
      @NonNull LinearLayout group, @NonNull OutLineView imageView,
      @NonNull LinearLayout linear33Width, @NonNull TextView projectName,
      @NonNull RecyclerView recycler33, @NonNull TextView tvTime,
      @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.bottomRc = bottomRc;
    this.centerLL = centerLL;
    this.group = group;
    this.imageView = imageView;
    this.linear33Width = linear33Width;
    this.projectName = projectName;
    this.recycler33 = recycler33;
    this.tvTime = tvTime;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate33Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate33Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.watermark_template_33, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate33Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it holding the first ID that was not found.
    int id;
    missingId: {
      // Order matters: if bottomRc and tvTime were both absent, the exception names only bottomRc.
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

      // No lookup here, so no break is possible; a root that is not a LinearLayout throws
      // ClassCastException after bottomRc and centerLL were already found.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.image_view;
      // A view with this ID but of a type other than OutLineView fails the cast that assignment to
      // this variable needs, and throws ClassCastException instead of reporting a missing view.
      OutLineView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_33_width;
      LinearLayout linear33Width = rootView.findViewById(R.id.linear_33_width);
      if (linear33Width == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = rootView.findViewById(R.id.projectName);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.recycler_33;
      RecyclerView recycler33 = rootView.findViewById(R.id.recycler_33);
      if (recycler33 == null) {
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

      // Only reachable when all eight lookups returned a view.
      return new WatermarkTemplate33Binding((LinearLayout) rootView, bottomRc, centerLL, group,
          imageView, linear33Width, projectName, recycler33, tvTime, waterImageVip);
    }
    // Converts the recorded ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
