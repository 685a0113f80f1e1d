/*
 * Inflates or wraps the item_model_23 layout, exposing its root LinearLayout, that same root as
 * linearModel, and the TextViews title and title1. The inflate overloads hand the inflated root to
 * bind, which does the lookups and builds the binding.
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

public final class ItemModel23Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearModel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  /**
   * bind passes the root twice, as rootView and linearModel, so both fields point at one view.
   */
  private ItemModel23Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearModel,
      @NonNull TextView title, @NonNull TextView title1) {
    this.rootView = rootView;
    this.linearModel = linearModel;
    this.title = title;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModel23Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModel23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_model_23, parent, false);
    // Attaching happens here rather than in the inflater, after the root was given parent's layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModel23Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Taken straight from the root with no lookup, so only title and title1 can trigger the
      // missing-view exception.
      LinearLayout linearModel = (LinearLayout) rootView;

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

      // Reached only when both lookups succeed; the cast of rootView yields the same object
      // already held in linearModel.
      return new ItemModel23Binding((LinearLayout) rootView, linearModel, title, title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
