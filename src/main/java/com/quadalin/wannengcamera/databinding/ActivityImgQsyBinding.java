/*
 * Binds the activity_img_qsy layout: a LinearLayout root and seven required children, including an
 * AppCompatImageView and three RelativeLayouts. inflate builds the tree, optionally attaches it to
 * a parent, and delegates to bind. bind resolves every child in order and either returns a fully
 * populated instance or throws an exception naming the first absent ID.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ActivityImgQsyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Declared as AppCompatImageView, so the view under img_frame must be that class or a subclass
   * for the lookup's cast to succeed.
   */
  @NonNull
  public final AppCompatImageView imgFrame;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWatermark;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDistinguish;

  @NonNull
  public final RelativeLayout videoViewParentRl;

  private ActivityImgQsyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull AppCompatImageView imgFrame, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlWatermark, @NonNull TextView tvAdd, @NonNull TextView tvDistinguish,
      @NonNull RelativeLayout videoViewParentRl) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgFrame = imgFrame;
    this.rlTitle = rlTitle;
    this.rlWatermark = rlWatermark;
    this.tvAdd = tvAdd;
    this.tvDistinguish = tvDistinguish;
    this.videoViewParentRl = videoViewParentRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgQsyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgQsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the value handed to bind is always
    // the layout root.
    View root = inflater.inflate(R.layout.activity_img_qsy, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgQsyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup: break skips the constructor
    // and lands on the exception code with id still set.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_frame;
      AppCompatImageView imgFrame = rootView.findViewById(id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_watermark;
      RelativeLayout rlWatermark = rootView.findViewById(id);
      if (rlWatermark == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_distinguish;
      TextView tvDistinguish = rootView.findViewById(id);
      if (tvDistinguish == null) {
        break missingId;
      }

      id = R.id.video_view_parent_rl;
      RelativeLayout videoViewParentRl = rootView.findViewById(id);
      if (videoViewParentRl == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityImgQsyBinding((LinearLayout) rootView, imgClose, imgFrame, rlTitle,
          rlWatermark, tvAdd, tvDistinguish, videoViewParentRl);
    }
    // getResourceName turns the numeric ID into a package:type/name string; for example, it ends
    // in id/tv_add if tv_add was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
