/*
 * Binds the views of the item_line_text_17 layout to typed final fields so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up each child by ID in a fixed order. It stops at the first one not found and throws with
 * that ID's resource name; otherwise it builds one instance holding the root and all nine views.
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
import com.quadalin.wannengcamera.view.UnderLineTextView;

public final class ItemLineText17Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear17;

  /**
   * Same object as the root view: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout linearBg;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView symbol1;

  @NonNull
  public final UnderLineTextView title;

  @NonNull
  public final UnderLineTextView title1;

  @NonNull
  public final UnderLineTextView value;

  @NonNull
  public final UnderLineTextView value1;

  @NonNull
  public final TextView weatherStyle;

  private ItemLineText17Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear17,
      @NonNull LinearLayout linearBg, @NonNull TextView symbol, @NonNull TextView symbol1,
      @NonNull UnderLineTextView title, @NonNull UnderLineTextView title1,
      @NonNull UnderLineTextView value, @NonNull UnderLineTextView value1,
      @NonNull TextView weatherStyle) {
    this.rootView = rootView;
    this.linear17 = linear17;
    this.linearBg = linearBg;
    this.symbol = symbol;
    this.symbol1 = symbol1;
    this.title = title;
    this.title1 = title1;
    this.value = value;
    this.value1 = value1;
    this.weatherStyle = weatherStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineText17Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineText17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while false keeps
    // it detached; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_line_text_17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineText17Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the view that was
    // missing; for example, if symbol1 is absent, id is R.id.symbol1 when the throw below runs.
    missingId: {
      id = R.id.linear_17;
      LinearLayout linear17 = rootView.findViewById(id);
      if (linear17 == null) {
        break missingId;
      }

      // This cast runs only after linear_17 was found, and it throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout linearBg = (LinearLayout) rootView;

      id = R.id.symbol;
      TextView symbol = rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.symbol1;
      TextView symbol1 = rootView.findViewById(id);
      if (symbol1 == null) {
        break missingId;
      }

      id = R.id.title;
      UnderLineTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      UnderLineTextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.value;
      UnderLineTextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value1;
      UnderLineTextView value1 = rootView.findViewById(id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.weather_style;
      TextView weatherStyle = rootView.findViewById(id);
      if (weatherStyle == null) {
        break missingId;
      }

      return new ItemLineText17Binding((LinearLayout) rootView, linear17, linearBg, symbol, symbol1,
          title, title1, value, value1, weatherStyle);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
