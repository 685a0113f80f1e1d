/*
 * Wraps the dialog_look_image layout, whose RelativeLayout root holds one required ImageView.
 * inflate builds the tree and passes its root to bind. bind returns the binding only if that
 * ImageView is found, and otherwise throws a NullPointerException naming its id.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class DialogLookImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lookImg;

  private DialogLookImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lookImg) {
    this.rootView = rootView;
    this.lookImg = lookImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLookImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLookImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root and not the parent. Attaching
    // happens afterwards, and only when requested.
    View root = inflater.inflate(R.layout.dialog_look_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLookImageBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.look_img;
      // This is the only lookup, so a null here is the only way to reach the exception below.
      ImageView lookImg = (ImageView) rootView.findViewById(id);
      if (lookImg == null) {
        break missingId;
      }

      // Also requires the root itself to be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new DialogLookImageBinding((RelativeLayout) rootView, lookImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
