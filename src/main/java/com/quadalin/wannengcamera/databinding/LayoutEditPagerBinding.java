/*
 * Binds a layout whose root is a RelativeLayout holding one AppCompatImageView. The root is
 * exposed twice, as rootView through getRoot and as the public imageGroup field, and both refer to
 * the same object. Inflation delegates to bind, which throws a NullPointerException naming the ID
 * if the image view is missing.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class LayoutEditPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageGroup;

  @NonNull
  public final AppCompatImageView imageView;

  private LayoutEditPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageGroup, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageGroup = imageGroup;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root layout parameters; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_edit_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditPagerBinding bind(@NonNull View rootView) {
    // The root itself serves as imageGroup, so no lookup is needed, and a root that is not a
    // RelativeLayout fails here with ClassCastException before any child search.
    RelativeLayout imageGroup = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new LayoutEditPagerBinding((RelativeLayout) rootView, imageGroup, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
