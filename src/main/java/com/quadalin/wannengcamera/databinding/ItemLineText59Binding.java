/*
 * Binds the item_line_text_59 layout to a LineTextView17 title and a TextView value under a
 * LinearLayout root. Both inflate methods inflate that layout and end in bind, which checks the
 * two IDs in order and throws naming the first one not found.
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
import com.quadalin.wannengcamera.weight.LineTextView17;

public final class ItemLineText59Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTextView17 itemTitle;

  @NonNull
  public final TextView itemValue;

  private ItemLineText59Binding(@NonNull LinearLayout rootView,
      @NonNull LineTextView17 itemTitle, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineText59Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineText59Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while false leaves attaching to the addView
    // below.
    View root = inflater.inflate(R.layout.item_line_text_59, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineText59Binding bind(@NonNull View rootView) {
    int id;
    // If item_title is missing, id already holds R.id.item_title when control breaks out, so
    // item_value is never searched.
    missingId: {
      id = R.id.item_title;
      LineTextView17 itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = rootView.findViewById(id);
      if (itemValue == null) {
        break missingId;
      }

      return new ItemLineText59Binding((LinearLayout) rootView, itemTitle, itemValue);
    }
    // Resolves the ID to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
