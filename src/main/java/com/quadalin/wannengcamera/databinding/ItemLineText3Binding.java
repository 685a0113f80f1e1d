/*
 * Binds the item_line_text_3 layout to a LineTextView title and two TextViews for unit and value,
 * with the root kept as a LinearLayout. Both inflate methods pass the inflated root to bind, which
 * looks up the three IDs in order and throws naming the first one not found.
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
import com.quadalin.wannengcamera.weight.LineTextView;

public final class ItemLineText3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTextView title;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  private ItemLineText3Binding(@NonNull LinearLayout rootView, @NonNull LineTextView title,
      @NonNull TextView unit, @NonNull TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineText3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineText3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false defers attaching to the addView that follows.
    View root = inflater.inflate(R.layout.item_line_text_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineText3Binding bind(@NonNull View rootView) {
    int id;
    // On a missing view, control leaves this block with id holding that view's ID, for example
    // R.id.unit when title exists but unit does not.
    missingId: {
      id = R.id.title;
      LineTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new ItemLineText3Binding((LinearLayout) rootView, title, unit, value);
    }
    // getResourceName maps that ID to its package:type/name string, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
