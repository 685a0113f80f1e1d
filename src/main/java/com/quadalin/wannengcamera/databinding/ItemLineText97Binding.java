/*
 * Binds the item_line_text_97 layout, whose LinearLayout root contains one TextView found by ID.
 * bind does the single lookup and reuses the root as linearItem97, so rootView and linearItem97
 * always refer to the same object.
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
public final class ItemLineText97Binding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item97Value;

  /**
   * Same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final LinearLayout linearItem97;

  private ItemLineText97Binding(@NonNull LinearLayout rootView, @NonNull TextView item97Value,
      @NonNull LinearLayout linearItem97) {
    this.rootView = rootView;
    this.item97Value = item97Value;
    this.linearItem97 = linearItem97;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineText97Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineText97Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, if given, only
    // supplies LayoutParams. attachToParent true requires a non-null parent.
    View __rootView = inflater.inflate(R.layout.item_line_text_97, parent, false);
    if (attachToParent) {
      parent.addView(__rootView);
    }
    return bind(__rootView);
  }

  @NonNull
  public static ItemLineText97Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the exception below can name the view that was not found.
      id = R.id.item_97_value;
      TextView item97Value = rootView.findViewById(R.id.item_97_value);
      if (item97Value == null) {
        break missingId;
      }

      // The root itself is the linear_item_97 layout.
      LinearLayout linearItem97 = (LinearLayout) rootView;

      return new ItemLineText97Binding((LinearLayout) rootView, item97Value, linearItem97);
    }
    // getResourceName gives the full resource name of the missing ID. The NullPointerException
    // signals a root without item_97_value anywhere beneath it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
