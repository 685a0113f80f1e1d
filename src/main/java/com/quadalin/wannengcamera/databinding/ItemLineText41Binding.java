/*
 * Binds the item_line_text_4_1 layout to a symbol TextView, a LineTextView title and a value
 * TextView under a LinearLayout root. Either inflate method inflates that layout and hands the
 * root to bind; bind can also be called on its own for a root inflated elsewhere.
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

public final class ItemLineText41Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final LineTextView title;

  @NonNull
  public final TextView value;

  private ItemLineText41Binding(@NonNull LinearLayout rootView, @NonNull TextView symbol,
      @NonNull LineTextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.symbol = symbol;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineText41Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineText41Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached; attachToParent decides
    // whether addView follows.
    View root = inflater.inflate(R.layout.item_line_text_4_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineText41Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order symbol, title, value; the first null one breaks out with id naming
    // it, so each call reports at most one missing view.
    missingId: {
      id = R.id.symbol;
      TextView symbol = rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.title;
      LineTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root of another type passes the checks and
      // then throws ClassCastException.
      return new ItemLineText41Binding((LinearLayout) rootView, symbol, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
