/*
 * Binds the item_line_text layout, a LinearLayout root with three TextViews and a LineTextView, to
 * non-null public fields. inflate produces the view tree and delegates to bind. bind resolves the
 * four IDs in the order symbol, title, value, weather_style and throws on the first that is
 * absent. Only bind calls the private constructor.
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

/**
 * A view binding class for a layout file.
 */
public final class ItemLineTextBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * symbol : @+id/symbol class: android.widget.TextView
   */
  @NonNull
  public final TextView symbol;

  /**
   * title : @+id/title class: com.quadalin.wannengcamera.weight.LineTextView
   */
  @NonNull
  public final LineTextView title;

  /**
   * value : @+id/value class: android.widget.TextView
   */
  @NonNull
  public final TextView value;

  /**
   * weatherStyle : @+id/weather_style class: android.widget.TextView
   */
  @NonNull
  public final TextView weatherStyle;

  private ItemLineTextBinding(@NonNull LinearLayout rootView, @NonNull TextView symbol,
      @NonNull LineTextView title, @NonNull TextView value, @NonNull TextView weatherStyle) {
    this.rootView = rootView;
    this.symbol = symbol;
    this.title = title;
    this.value = value;
    this.weatherStyle = weatherStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps __rootView as the layout root rather than
    // the parent. With attachToParent true, parent must not be null.
    View __rootView = inflater.inflate(R.layout.item_line_text, parent, false);
    if (attachToParent) {
      parent.addView(__rootView);
    }
    return bind(__rootView);
  }

  @NonNull
  public static ItemLineTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break to the shared error path below, while id
    // keeps the ID that failed.
    missingId: {
      id = R.id.symbol;
      TextView symbol = rootView.findViewById(R.id.symbol);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.title;
      // The LineTextView type comes from the assignment; a view of another class with this ID
      // throws ClassCastException.
      LineTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(R.id.value);
      if (value == null) {
        break missingId;
      }

      id = R.id.weather_style;
      TextView weatherStyle = rootView.findViewById(R.id.weather_style);
      if (weatherStyle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if rootView is another type.
      return new ItemLineTextBinding((LinearLayout) rootView, symbol, title, value, weatherStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
