/*
 * Binds the item_map_search layout, a LinearLayout root with two TextViews, text and text2, to
 * public fields. inflate builds the tree and calls bind. bind checks text before text2 and builds
 * the instance only when both are present.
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

/**
 * A view binding class for a layout file.
 */
public final class ItemMapSearchBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * text : @+id/text class: android.widget.TextView
   */
  @NonNull
  public final TextView text;

  /**
   * text2 : @+id/text2 class: android.widget.TextView
   */
  @NonNull
  public final TextView text2;

  private ItemMapSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root receives no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent, and addView then attaches it.
    // attachToParent true therefore requires a non-null parent.
    View __rootView = inflater.inflate(R.layout.item_map_search, parent, false);
    if (attachToParent) {
      parent.addView(__rootView);
    }
    return bind(__rootView);
  }

  @NonNull
  public static ItemMapSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the shared error path name whichever view was not found
      // first.
      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemMapSearchBinding((LinearLayout) rootView, text, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
