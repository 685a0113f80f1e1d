/*
 * Gives typed access to the two image views of the activity_adment_dialog layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which looks up each view by ID. bind throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

/**
 * The binding class for the activity_adment_dialog.xml layout file.
 */
public final class ActivityAdmentDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView goVipImg;

  private ActivityAdmentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImg, @NonNull ImageView goVipImg) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.goVipImg = goVipImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, and attaching happens below.
    // A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_adment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdmentDialogBinding bind(@NonNull View rootView) {
    int id;
    // closeImg is checked before goVipImg, so when both are absent the message names close_img.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = (ImageView) rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.go_vip_img;
      ImageView goVipImg = (ImageView) rootView.findViewById(id);
      if (goVipImg == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind receives a view that is not a
      // LinearLayout.
      return new ActivityAdmentDialogBinding((LinearLayout) rootView, closeImg, goVipImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
