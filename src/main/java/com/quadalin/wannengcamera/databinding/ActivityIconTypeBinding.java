/*
 * Binds the activity_icon_type layout, keeping its LinearLayout root plus one TextView child and
 * one ImageView child. Both inflate methods end in bind, which looks up the two children and
 * throws before construction if either is absent, so the fields are never null.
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
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ActivityIconTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iconTypeCustom;

  @NonNull
  public final ImageView iconTypePicture;

  private ActivityIconTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView iconTypeCustom, @NonNull ImageView iconTypePicture) {
    this.rootView = rootView;
    this.iconTypeCustom = iconTypeCustom;
    this.iconTypePicture = iconTypePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root's layout params are
    // not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_icon_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before each lookup so a failure reports exactly which child was not
      // found, with icon_type_custom checked first.
      id = R.id.icon_type_custom;
      TextView iconTypeCustom = rootView.findViewById(id);
      if (iconTypeCustom == null) {
        break missingId;
      }

      id = R.id.icon_type_picture;
      ImageView iconTypePicture = rootView.findViewById(id);
      if (iconTypePicture == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout, otherwise the cast throws.
      return new ActivityIconTypeBinding((LinearLayout) rootView, iconTypeCustom, iconTypePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
