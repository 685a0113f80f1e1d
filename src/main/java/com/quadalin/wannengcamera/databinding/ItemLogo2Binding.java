/*
 * Binds the item_logo2 layout, a ConstraintLayout root holding two AppCompatImageViews, two
 * TextViews and a RelativeLayout, to typed public fields. inflate builds the view tree and hands
 * the root to bind. bind looks up five IDs in a fixed order and builds the instance only when all
 * of them are found.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ItemLogo2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final TextView editView;

  /**
   * Found by ID anywhere in the tree under the root, not only among its direct children.
   */
  @NonNull
  public final RelativeLayout imageGroup;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView title;

  private ItemLogo2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkImage, @NonNull TextView editView,
      @NonNull RelativeLayout imageGroup, @NonNull AppCompatImageView imageView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.editView = editView;
    this.imageGroup = imageGroup;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no LayoutParams come from a parent and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root view, which bind casts to
    // ConstraintLayout. parent only shapes LayoutParams, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_logo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogo2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out with id naming that view. When
    // several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.check_image;
      AppCompatImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.editView;
      TextView editView = rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.image_group;
      RelativeLayout imageGroup = rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemLogo2Binding((ConstraintLayout) rootView, checkImage, editView, imageGroup,
          imageView, title);
    }
    // Runs only after a break; getResourceName maps the failed ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
