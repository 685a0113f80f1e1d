/*
 * Inflates or wraps the item_model_14 layout and holds its root LinearLayout together with a
 * nested LinearLayout and four TextViews named as two title and value pairs. Each inflate form
 * ends in bind, which looks up all five children by ID in order and reports the first missing one.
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

public final class ItemModel14Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.linear_14 rather than taken from the root, so it is whichever view in the tree
   * carries that id, the root included.
   */
  @NonNull
  public final LinearLayout linear14;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView value1;

  /**
   * Parameters mirror bind's call order; title, title1, value and value1 share a type, so swapping
   * two of them would compile but wire the wrong views.
   */
  private ItemModel14Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear14,
      @NonNull TextView title, @NonNull TextView title1, @NonNull TextView value,
      @NonNull TextView value1) {
    this.rootView = rootView;
    this.linear14 = linear14;
    this.title = title;
    this.title1 = title1;
    this.value = value;
    this.value1 = value1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModel14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModel14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_model_14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModel14Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order of checks decides which ID is reported: with both title1 and value1 absent, the
    // break happens at title1 and only it is named.
    missingId: {
      id = R.id.linear_14;
      LinearLayout linear14 = rootView.findViewById(id);
      if (linear14 == null) {
        break missingId;
      }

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

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = rootView.findViewById(id);
      if (value1 == null) {
        break missingId;
      }

      return new ItemModel14Binding((LinearLayout) rootView, linear14, title, title1, value, value1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
