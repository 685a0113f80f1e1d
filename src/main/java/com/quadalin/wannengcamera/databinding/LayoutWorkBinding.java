/*
 * Binds layout_work, whose root is a FrameLayout, to typed fields for the number and time rows:
 * two TextViews, two ImageViews, a LinearLayout and a RelativeLayout. inflate creates the view
 * tree and delegates to bind. bind looks up six ids one by one and stores in id whichever it is
 * about to search. On the first null it leaves the labeled block so the shared error path can name
 * that id, and when every lookup succeeds the constructor stores all seven references at once.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/**
 * Binding for layout_work, the work-number mark: rlWorkNumber holds the time and number rows.
 */
public final class LayoutWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearNumber;

  @NonNull
  public final RelativeLayout rlWorkNumber;

  @NonNull
  public final TextView workNumber;

  @NonNull
  public final ImageView workPhotoImg;

  @NonNull
  public final TextView workTime;

  @NonNull
  public final ImageView workTimeImg;

  private LayoutWorkBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearNumber, @NonNull RelativeLayout rlWorkNumber, @NonNull TextView workNumber, @NonNull ImageView workPhotoImg, @NonNull TextView workTime, @NonNull ImageView workTimeImg) {
    this.rootView = rootView;
    this.linearNumber = linearNumber;
    this.rlWorkNumber = rlWorkNumber;
    this.workNumber = workNumber;
    this.workPhotoImg = workPhotoImg;
    this.workTime = workTime;
    this.workTimeImg = workTimeImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives layout params for that container; adding it stays
    // manual. For that reason attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_number;
      LinearLayout linearNumber = rootView.findViewById(id);
      if (linearNumber == null) {
        break missingId;
      }

      id = R.id.rl_work_number;
      RelativeLayout rlWorkNumber = rootView.findViewById(id);
      if (rlWorkNumber == null) {
        break missingId;
      }

      id = R.id.work_number;
      TextView workNumber = rootView.findViewById(id);
      if (workNumber == null) {
        break missingId;
      }

      id = R.id.work_photo_img;
      ImageView workPhotoImg = rootView.findViewById(id);
      if (workPhotoImg == null) {
        break missingId;
      }

      id = R.id.work_time;
      TextView workTime = rootView.findViewById(id);
      if (workTime == null) {
        break missingId;
      }

      id = R.id.work_time_img;
      ImageView workTimeImg = rootView.findViewById(id);
      if (workTimeImg == null) {
        break missingId;
      }

      // A view handed straight to bind must be a FrameLayout, or this cast throws
      // ClassCastException after all six lookups have already succeeded.
      return new LayoutWorkBinding((FrameLayout) rootView, linearNumber, rlWorkNumber, workNumber, workPhotoImg, workTime, workTimeImg);
    }
    // Reached only by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
