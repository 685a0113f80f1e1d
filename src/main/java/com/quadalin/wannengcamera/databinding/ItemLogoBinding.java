/*
 * Binds the item_logo layout, a ConstraintLayout root, to six typed child views: an
 * AppCompatImageView, a TextView, two RelativeLayouts, a RoundedImageView and an ImageView.
 * inflate creates the view tree and calls bind, which resolves the six IDs in order. bind is the
 * only caller of the private constructor, so every field is non-null in a returned instance.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView;

public final class ItemLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final TextView editView;

  @NonNull
  public final RelativeLayout imageGroup;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlLogo;

  private ItemLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkImage, @NonNull TextView editView,
      @NonNull RelativeLayout imageGroup, @NonNull RoundedImageView imageView,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout rlLogo) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.editView = editView;
    this.imageGroup = imageGroup;
    this.imageView = imageView;
    this.ivDelete = ivDelete;
    this.rlLogo = rlLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes yield no LayoutParams and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps root as the layout root that bind casts. addView attaches it
    // afterwards when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all six checks one exit: a null lookup breaks out with id still set
    // to the ID being searched.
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
      // The RoundedImageView type is inferred from the assignment. A view of another class under
      // image_view throws ClassCastException instead of breaking out.
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = rootView.findViewById(id);
      if (rlLogo == null) {
        break missingId;
      }

      return new ItemLogoBinding((ConstraintLayout) rootView, checkImage, editView, imageGroup,
          imageView, ivDelete, rlLogo);
    }
    // Builds a message naming the first missing ID in lookup order, for example the iv_delete
    // entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
