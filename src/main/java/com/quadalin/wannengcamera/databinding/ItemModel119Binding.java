/*
 * Inflates or wraps the item_model_119 layout, exposing its root LinearLayout, the same root again
 * as linearModel, and two TextViews for title and value. Both inflate forms end in bind, which
 * checks the two children by ID and throws naming the first one not found.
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

public final class ItemModel119Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final LinearLayout linearModel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ItemModel119Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearModel,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.linearModel = linearModel;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModel119Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModel119Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_model_119, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModel119Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // No lookup is needed for linearModel because it is the root itself and cannot be missing; a
      // root that is not a LinearLayout fails here with ClassCastException before any lookup.
      LinearLayout linearModel = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after title was found; if value is absent, id now holds R.id.value for the
      // message.
      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new ItemModel119Binding((LinearLayout) rootView, linearModel, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
