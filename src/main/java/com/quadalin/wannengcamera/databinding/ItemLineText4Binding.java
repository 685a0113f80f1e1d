/*
 * Binds the item_line_text_4 layout to typed fields: a nested LinearLayout llTitle plus symbol,
 * title and value views. Both inflate methods build the root from that layout and pass it to bind,
 * which can also be used on its own for a root inflated elsewhere. bind checks four IDs in order
 * and throws naming the first one that is missing.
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

public final class ItemLineText4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final LineTextView title;

  @NonNull
  public final TextView value;

  private ItemLineText4Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle,
      @NonNull TextView symbol, @NonNull LineTextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.llTitle = llTitle;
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
  public static ItemLineText4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineText4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the root detached unless attachToParent
    // triggers the addView below.
    View root = inflater.inflate(R.layout.item_line_text_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineText4Binding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks here with id unchanged since its assignment, so a layout lacking
    // ll_title reports R.id.ll_title before any other view is searched.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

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

      return new ItemLineText4Binding((LinearLayout) rootView, llTitle, symbol, title, value);
    }
    // The ID is resolved to its resource name only on this failure path, so a successful bind
    // never reads resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
