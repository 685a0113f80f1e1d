/*
 * Binds the fragment_saved_successfully layout to public final fields; its LinearLayout root holds
 * ten required children, including an AppCompatImageView, a VideoView and several TextViews.
 * inflate builds the view tree and passes it to bind. bind checks each child in turn and either
 * builds the binding with all ten or throws a NullPointerException naming the first missing id.
 * getRoot returns the same root bind received.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class FragmentSavedSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addWater;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvContactKf;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveBottom;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final View viewFill;

  /**
   * Private so the only way to obtain an instance is through bind, after every view has been
   * found.
   */
  private FragmentSavedSuccessfullyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addWater, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlTop, @NonNull TextView tvContactKf,
      @NonNull TextView tvSave, @NonNull TextView tvSaveBottom, @NonNull TextView tvShare,
      @NonNull VideoView videoView, @NonNull View viewFill) {
    this.rootView = rootView;
    this.addWater = addWater;
    this.imageView = imageView;
    this.llBack = llBack;
    this.rlTop = rlTop;
    this.tvContactKf = tvContactKf;
    this.tvSave = tvSave;
    this.tvSaveBottom = tvSaveBottom;
    this.tvShare = tvShare;
    this.videoView = videoView;
    this.viewFill = viewFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is left detached and the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so any parent only supplies layout params. The flag
    // then decides whether addView runs, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_saved_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedSuccessfullyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Ten lookups run in the fixed order below, and a break carries the failed id out of this
    // block. So if tv_save and video_view are both absent, the message names tv_save and
    // video_view is never searched.
    missingId: {
      id = R.id.add_water;
      TextView addWater = rootView.findViewById(id);
      if (addWater == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_contact_kf;
      TextView tvContactKf = rootView.findViewById(id);
      if (tvContactKf == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_bottom;
      TextView tvSaveBottom = rootView.findViewById(id);
      if (tvSaveBottom == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      // Only reached once all ten views are non-null, which is what lets the constructor's
      // parameters be marked @NonNull; casting the root fails if it is not a LinearLayout.
      return new FragmentSavedSuccessfullyBinding((LinearLayout) rootView, addWater, imageView,
          llBack, rlTop, tvContactKf, tvSave, tvSaveBottom, tvShare, videoView, viewFill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
