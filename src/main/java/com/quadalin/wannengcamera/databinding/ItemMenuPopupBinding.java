/*
 * Binds the item_menu_popup layout, a LinearLayout root with one AppCompatImageView, image_view.
 * inflate builds the tree and passes it to bind, the only caller of the private constructor. bind
 * throws a NullPointerException naming image_view when that view is absent.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

/**
 * A view binding class for a layout file.
 */
public final class ItemMenuPopupBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * imageView : @+id/image_view class: androidx.appcompat.widget.AppCompatImageView
   */
  @NonNull
  public final AppCompatImageView imageView;

  private ItemMenuPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent LayoutParams for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps __rootView as the layout root that bind casts. attachToParent true
    // requires a non-null parent.
    View __rootView = inflater.inflate(R.layout.item_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(__rootView);
    }
    return bind(__rootView);
  }

  @NonNull
  public static ItemMenuPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      // A view of another class under image_view throws ClassCastException here instead of
      // breaking out.
      AppCompatImageView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      return new ItemMenuPopupBinding((LinearLayout) rootView, imageView);
    }
    // Only reached after the break, when image_view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
