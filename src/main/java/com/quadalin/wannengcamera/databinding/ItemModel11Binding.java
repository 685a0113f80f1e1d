/*
 * Inflates or wraps the item_model_11 layout and holds its root LinearLayout, the root again under
 * the name linearModel, and one TextView. The inflate overloads rely on bind for every lookup, so
 * bind is the one entry point that checks the view tree.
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

public final class ItemModel11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; set from the cast root in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout linearModel;

  @NonNull
  public final TextView title;

  private ItemModel11Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearModel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.linearModel = linearModel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModel11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModel11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root still receives layout params derived from parent
    // when parent is not null.
    View root = inflater.inflate(R.layout.item_model_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModel11Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      LinearLayout linearModel = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      // A missing title is the only way to reach the NullPointerException below.
      if (title == null) {
        break missingId;
      }

      return new ItemModel11Binding((LinearLayout) rootView, linearModel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
