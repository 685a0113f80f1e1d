/*
 * Exposes the play ImageView, the progress SeekBar, the two time TextViews and the linear_video
 * container of layout_video as final fields, fixed when the binding is built. The one-argument
 * inflate delegates to the three-argument one, which inflates layout_video and passes the root to
 * bind. bind resolves each id under that root and constructs the binding only when all five are
 * present.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/** Holds direct references to the views of layout_video (play button, progress and times). */
public final class LayoutVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout linearVideo;

  @NonNull
  public final SeekBar sbLoding;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvTime;

  private LayoutVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPlay, @NonNull LinearLayout linearVideo, @NonNull SeekBar sbLoding, @NonNull TextView tvAllTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.linearVideo = linearVideo;
    this.sbLoding = sbLoding;
    this.tvAllTime = tvAllTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, and without layout params from any container, because no
    // parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while attachToRoot is false builds suitable layout params for the
    // root without adding it. The manual addView then does the attaching, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Lookups stop at the first missing id, which the error names. */
  @NonNull
  public static LayoutVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      // findViewById searches the view it is called on as well as its descendants. linear_video is
      // therefore found whether it is the root or any view beneath it.
      id = R.id.linear_video;
      LinearLayout linearVideo = rootView.findViewById(id);
      if (linearVideo == null) {
        break missingId;
      }

      id = R.id.sb_loding;
      SeekBar sbLoding = rootView.findViewById(id);
      if (sbLoding == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = rootView.findViewById(id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutVideoBinding((LinearLayout) rootView, imgPlay, linearVideo, sbLoding, tvAllTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
