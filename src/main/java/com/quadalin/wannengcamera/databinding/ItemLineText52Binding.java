/*
 * Binds the item_line_text_52 layout to typed fields: two pairs of symbol TextViews, two
 * LineTextView17 titles, two value TextViews and a nested LinearLayout linear52. The inflate
 * overloads create the root from that layout and pass it to bind, which can also be called
 * directly on a root inflated elsewhere. bind looks up all seven IDs in a fixed order and throws
 * naming the first one not found. As a result, a returned instance has every field set.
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

public final class ItemLineText52Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item52Symbol;

  @NonNull
  public final TextView item52Symbol1;

  @NonNull
  public final LineTextView17 item52Title;

  @NonNull
  public final LineTextView17 item52Title1;

  @NonNull
  public final TextView item52Value;

  @NonNull
  public final TextView item52Value1;

  /**
   * Checked last, so a layout missing both this and one of the text views reports the text view.
   */
  @NonNull
  public final LinearLayout linear52;

  private ItemLineText52Binding(@NonNull LinearLayout rootView,
      @NonNull TextView item52Symbol, @NonNull TextView item52Symbol1,
      @NonNull LineTextView17 item52Title, @NonNull LineTextView17 item52Title1,
      @NonNull TextView item52Value, @NonNull TextView item52Value1,
      @NonNull LinearLayout linear52) {
    this.rootView = rootView;
    this.item52Symbol = item52Symbol;
    this.item52Symbol1 = item52Symbol1;
    this.item52Title = item52Title;
    this.item52Title1 = item52Title1;
    this.item52Value = item52Value;
    this.item52Value1 = item52Value1;
    this.linear52 = linear52;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineText52Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineText52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; false keeps the root detached until the
    // addView below.
    View root = inflater.inflate(R.layout.item_line_text_52, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineText52Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id naming that view; for instance, with item_52_title1 absent,
    // id is R.id.item_52_title1 and the lookups for the values and linear52 never run.
    missingId: {
      id = R.id.item_52_symbol;
      TextView item52Symbol = rootView.findViewById(id);
      if (item52Symbol == null) {
        break missingId;
      }

      id = R.id.item_52_symbol1;
      TextView item52Symbol1 = rootView.findViewById(id);
      if (item52Symbol1 == null) {
        break missingId;
      }

      id = R.id.item_52_title;
      LineTextView17 item52Title = rootView.findViewById(id);
      if (item52Title == null) {
        break missingId;
      }

      id = R.id.item_52_title1;
      LineTextView17 item52Title1 = rootView.findViewById(id);
      if (item52Title1 == null) {
        break missingId;
      }

      id = R.id.item_52_value;
      TextView item52Value = rootView.findViewById(id);
      if (item52Value == null) {
        break missingId;
      }

      id = R.id.item_52_value1;
      TextView item52Value1 = rootView.findViewById(id);
      if (item52Value1 == null) {
        break missingId;
      }

      id = R.id.linear_52;
      LinearLayout linear52 = rootView.findViewById(id);
      if (linear52 == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups succeeded, so a root that is not a
      // LinearLayout throws ClassCastException only at this point.
      return new ItemLineText52Binding((LinearLayout) rootView, item52Symbol, item52Symbol1,
          item52Title, item52Title1, item52Value, item52Value1, linear52);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
