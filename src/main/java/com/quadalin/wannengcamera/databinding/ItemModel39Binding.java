/*
 * Gives typed access to the views of the item_model_39 layout: the LinearLayout root, also exposed
 * as linearPadding, an ImageView img and a TextView title. Inflating always goes through bind,
 * which checks img first and then title, and throws naming whichever ID is absent. An instance
 * exists only when both were found.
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

public final class ItemModel39Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linearPadding;

  @NonNull
  public final TextView title;

  private ItemModel39Binding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout linearPadding, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.linearPadding = linearPadding;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModel39Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModel39Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent supplied for its layout params, then added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_model_39, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModel39Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // linearPadding is not searched for: it is the root view itself, taken by cast between the
      // two lookups.
      LinearLayout linearPadding = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemModel39Binding((LinearLayout) rootView, img, linearPadding, title);
    }
    // If img is missing, title is never searched, so the message names the first absent view in
    // the order img, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
