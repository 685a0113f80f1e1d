/*
 * Binds the item_line_text_25 layout, whose root is itself a LinearLayout, to typed fields for a
 * title, a value and a plain View. Both inflate methods end in bind, which checks three child IDs
 * in order and throws on the first missing one; otherwise it returns an instance holding the root
 * and the three children.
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

public final class ItemLineText25Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so this field and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout linearItem25;

  @NonNull
  public final TextView title25;

  @NonNull
  public final TextView value25;

  @NonNull
  public final View viewItem25;

  private ItemLineText25Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearItem25,
      @NonNull TextView title25, @NonNull TextView value25, @NonNull View viewItem25) {
    this.rootView = rootView;
    this.linearItem25 = linearItem25;
    this.title25 = title25;
    this.value25 = value25;
    this.viewItem25 = viewItem25;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineText25Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineText25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false keeps it
    // unattached until the addView below.
    View root = inflater.inflate(R.layout.item_line_text_25, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineText25Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by ID, so it never triggers the missing-view path;
      // a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout linearItem25 = (LinearLayout) rootView;

      id = R.id.title_25;
      TextView title25 = rootView.findViewById(id);
      if (title25 == null) {
        break missingId;
      }

      id = R.id.value_25;
      TextView value25 = rootView.findViewById(id);
      if (value25 == null) {
        break missingId;
      }

      id = R.id.view_item_25;
      View viewItem25 = rootView.findViewById(id);
      if (viewItem25 == null) {
        break missingId;
      }

      return new ItemLineText25Binding((LinearLayout) rootView, linearItem25, title25, value25,
          viewItem25);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
