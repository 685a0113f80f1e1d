/*
 * Binds the item_line_text_100 layout: a root LinearLayout holding a symbol text, a title of type
 * LineTextView17, a second title and a value text. The inflate overloads inflate without
 * attaching, add the root to the parent only when asked, and pass it to bind, which looks up all
 * four children in order and builds the holder only if each is found.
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

public final class ItemLineText100Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item100Symbol;

  @NonNull
  public final LineTextView17 item100Title;

  @NonNull
  public final TextView item100Title1;

  @NonNull
  public final TextView item100Value;

  private ItemLineText100Binding(@NonNull LinearLayout rootView,
      @NonNull TextView item100Symbol, @NonNull LineTextView17 item100Title,
      @NonNull TextView item100Title1, @NonNull TextView item100Value) {
    this.rootView = rootView;
    this.item100Symbol = item100Symbol;
    this.item100Title = item100Title;
    this.item100Title1 = item100Title1;
    this.item100Value = item100Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineText100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineText100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_line_text_100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineText100Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_100_symbol;
      TextView item100Symbol = (TextView) rootView.findViewById(id);
      if (item100Symbol == null) {
        break missingId;
      }

      id = R.id.item_100_title;
      // The found view is cast to LineTextView17, so a plain TextView carrying this id would pass
      // the null check and then throw ClassCastException.
      LineTextView17 item100Title = (LineTextView17) rootView.findViewById(id);
      if (item100Title == null) {
        break missingId;
      }

      id = R.id.item_100_title1;
      TextView item100Title1 = (TextView) rootView.findViewById(id);
      if (item100Title1 == null) {
        break missingId;
      }

      id = R.id.item_100_value;
      TextView item100Value = (TextView) rootView.findViewById(id);
      if (item100Value == null) {
        break missingId;
      }

      return new ItemLineText100Binding((LinearLayout) rootView, item100Symbol, item100Title,
          item100Title1, item100Value);
    }
    // Reached only through a break, with id set to the first child findViewById could not find; a
    // layout lacking item_100_title1 reports that name even if item_100_value is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
