/*
 * Gives typed access to the views of the item_model_29 layout: its LinearLayout root, exposed both
 * through getRoot and as linear29, plus the TextViews title and title1. Both inflate overloads end
 * in bind, which resolves the children by ID and returns an instance only when all are found;
 * otherwise it throws.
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

public final class ItemModel29Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear29;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  private ItemModel29Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear29,
      @NonNull TextView title, @NonNull TextView title1) {
    this.rootView = rootView;
    this.linear29 = linear29;
    this.title = title;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModel29Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModel29Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but not attaching lets the inflater size the root with parent's layout params;
    // attachment happens below only on request.
    View root = inflater.inflate(R.layout.item_model_29, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModel29Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The root itself is linear29, so it is cast, not looked up; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout linear29 = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      return new ItemModel29Binding((LinearLayout) rootView, linear29, title, title1);
    }
    // id holds the lookup that failed, for example R.id.title1 when only title was found, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
