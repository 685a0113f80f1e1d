/*
 * Inflates or wraps the item_mine_cont layout and holds typed references to its root LinearLayout
 * and four child views, so callers reach them without repeated lookups. Both inflate overloads end
 * in bind, the single place that resolves the views, and bind can also be called alone on a view
 * tree inflated elsewhere. Each field is set once in the private constructor and the binding keeps
 * no other state.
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

public final class ItemMineContBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContPoint;

  @NonNull
  public final TextView itemContTitle;

  @NonNull
  public final TextView itemContValue;

  @NonNull
  public final View itemLine;

  private ItemMineContBinding(@NonNull LinearLayout rootView, @NonNull TextView itemContPoint,
      @NonNull TextView itemContTitle, @NonNull TextView itemContValue, @NonNull View itemLine) {
    this.rootView = rootView;
    this.itemContPoint = itemContPoint;
    this.itemContTitle = itemContTitle;
    this.itemContValue = itemContValue;
    this.itemLine = itemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemMineContBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineContBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root, and attaching is done separately below only when asked.
    View root = inflater.inflate(R.layout.item_mine_cont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineContBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup runs in field order and the first null jumps out of this block with id still
    // naming that view, so only the first missing view is reported.
    missingId: {
      id = R.id.item_cont_point;
      TextView itemContPoint = rootView.findViewById(id);
      if (itemContPoint == null) {
        break missingId;
      }

      id = R.id.item_cont_title;
      TextView itemContTitle = rootView.findViewById(id);
      if (itemContTitle == null) {
        break missingId;
      }

      id = R.id.item_cont_value;
      TextView itemContValue = rootView.findViewById(id);
      if (itemContValue == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      return new ItemMineContBinding((LinearLayout) rootView, itemContPoint, itemContTitle,
          itemContValue, itemLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
