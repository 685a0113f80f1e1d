/*
 * Binds the item_line_text_2 layout to typed fields: a View named line, a nested LinearLayout, two
 * TextViews and a LineTextView title. Callers get an instance through either inflate method or by
 * calling bind on an already inflated root. bind checks five IDs in order and throws on the first
 * one that is missing.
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

public final class ItemLineText2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearItem19;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final LineTextView title;

  @NonNull
  public final TextView value;

  private ItemLineText2Binding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout linearItem19, @NonNull TextView symbol, @NonNull LineTextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.line = line;
    this.linearItem19 = linearItem19;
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
  public static ItemLineText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while false leaves attaching to the addView
    // that follows.
    View root = inflater.inflate(R.layout.item_line_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineText2Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return, so id still names the failing view; if title is
    // missing, the message reports R.id.title's resource name even though line and linearItem19
    // were found.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_item_19;
      LinearLayout linearItem19 = rootView.findViewById(id);
      if (linearItem19 == null) {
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

      // The root is cast only here, after every lookup succeeded. A root that is not a
      // LinearLayout but has all the IDs therefore fails with ClassCastException instead of the
      // missing-view exception.
      return new ItemLineText2Binding((LinearLayout) rootView, line, linearItem19, symbol, title,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
