/*
 * Wraps the inflated activity_crop_image layout and holds direct references to its eleven required
 * child views, plus the root LinearLayout. Callers either inflate a fresh tree through one of the
 * two inflate methods, which both end in bind, or call bind on a tree they already have. bind
 * resolves every child up front, so a constructed instance never carries a null field.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.crop.CropImageView;
import com.quadalin.wannengcamera.weight.CutView;

public final class ActivityCropImageBinding implements ViewBinding {
  /**
   * Root of the tree; it is kept private and exposed through getRoot to satisfy the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final CutView cutView;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlVideoParent;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VideoView viewVideo;

  private ActivityCropImageBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull CutView cutView, @NonNull ImageView imgFrame,
      @NonNull ImageView imgPlay, @NonNull LinearLayout llBack, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlVideoParent,
      @NonNull TextView tvSave, @NonNull TextView tvTime, @NonNull VideoView viewVideo) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.cutView = cutView;
    this.imgFrame = imgFrame;
    this.imgPlay = imgPlay;
    this.llBack = llBack;
    this.rlAll = rlAll;
    this.rlTop = rlTop;
    this.rlVideoParent = rlVideoParent;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout params from a container and
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root.
    // attachToRoot stays false because attaching here would make inflate return the parent instead
    // of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.crop_imageView;
      // findViewById searches rootView and its descendants, and the match is cast to the declared
      // type.
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.cut_view;
      CutView cutView = rootView.findViewById(id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.img_frame;
      ImageView imgFrame = rootView.findViewById(id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = rootView.findViewById(id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_video_parent;
      RelativeLayout rlVideoParent = rootView.findViewById(id);
      if (rlVideoParent == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_video;
      VideoView viewVideo = rootView.findViewById(id);
      if (viewVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCropImageBinding((LinearLayout) rootView, cropImageView, cutView,
          imgFrame, imgPlay, llBack, rlAll, rlTop, rlVideoParent, tvSave, tvTime, viewVideo);
    }
    // For example, if cut_view is absent, the block exits right after crop_imageView is found, id
    // still equals R.id.cut_view, and the message ends with the name in package:id/cut_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
