/*
 * Binds the item_line_text_110 layout: three text views for symbol, title and value plus a fourth
 * child kept as a plain View. bind looks the four ids up in that order, stops at the first one not
 * found and reports its resource name, otherwise wraps them with the root LinearLayout.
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

public final class ItemLineText110Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item110Symbol;

  @NonNull
  public final TextView item110Title;

  @NonNull
  public final TextView item110Value;

  /**
   * Declared as View, so any widget type under the item_110_view id satisfies bind, and users get
   * only View methods without a cast of their own.
   */
  @NonNull
  public final View item110View;

  private ItemLineText110Binding(@NonNull LinearLayout rootView, @NonNull TextView item110Symbol,
      @NonNull TextView item110Title, @NonNull TextView item110Value, @NonNull View item110View) {
    this.rootView = rootView;
    this.item110Symbol = item110Symbol;
    this.item110Title = item110Title;
    this.item110Value = item110Value;
    this.item110View = item110View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineText110Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineText110Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; when attachToParent is true it is added with
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_line_text_110, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineText110Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_110_symbol;
      TextView item110Symbol = (TextView) rootView.findViewById(id);
      if (item110Symbol == null) {
        break missingId;
      }

      id = R.id.item_110_title;
      TextView item110Title = (TextView) rootView.findViewById(id);
      if (item110Title == null) {
        break missingId;
      }

      id = R.id.item_110_value;
      TextView item110Value = (TextView) rootView.findViewById(id);
      if (item110Value == null) {
        break missingId;
      }

      id = R.id.item_110_view;
      // No cast is applied here, so this lookup can fail only by returning null, never with
      // ClassCastException.
      View item110View = rootView.findViewById(id);
      if (item110View == null) {
        break missingId;
      }

      return new ItemLineText110Binding((LinearLayout) rootView, item110Symbol, item110Title,
          item110Value, item110View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
