/*
 * Holds the views of the item_near_by layout: a LinearLayout root with the TextViews itemNearCont
 * and itemNearTitle. Both inflate overloads end in bind, which searches item_near_cont before
 * item_near_title. It either returns a complete instance or throws naming the first one not found.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ItemNearByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID item_near_cont anywhere under the root, not necessarily as a direct child.
   */
  @NonNull
  public final TextView itemNearCont;

  @NonNull
  public final TextView itemNearTitle;

  private ItemNearByBinding(@NonNull LinearLayout rootView, @NonNull TextView itemNearCont,
      @NonNull TextView itemNearTitle) {
    this.rootView = rootView;
    this.itemNearCont = itemNearCont;
    this.itemNearTitle = itemNearTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_near_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearByBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.item_near_cont;
      TextView itemNearCont = rootView.findViewById(id);
      if (itemNearCont == null) {
        break missingId;
      }

      id = R.id.item_near_title;
      TextView itemNearTitle = rootView.findViewById(id);
      if (itemNearTitle == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast still requires the layout root to be a LinearLayout.
      return new ItemNearByBinding((LinearLayout) rootView, itemNearCont, itemNearTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
