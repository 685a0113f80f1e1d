/*
 * Binds the item_line_text_107 layout's symbol, LineTextView17 title and value texts, and exposes
 * the root LinearLayout a second time as linear107. bind finds the three children by id in that
 * order and throws NullPointerException naming the first absent one; linear107 is taken from the
 * root, so it never causes a failure.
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

public final class ItemLineText107Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item107Symbol;

  @NonNull
  public final LineTextView17 item107Title;

  @NonNull
  public final TextView item107Value;

  @NonNull
  public final LinearLayout linear107;

  private ItemLineText107Binding(@NonNull LinearLayout rootView, @NonNull TextView item107Symbol,
      @NonNull LineTextView17 item107Title, @NonNull TextView item107Value,
      @NonNull LinearLayout linear107) {
    // The private constructor is called only from bind, so every field is non-null and rootView
    // and linear107 always refer to the same object.
    this.rootView = rootView;
    this.item107Symbol = item107Symbol;
    this.item107Title = item107Title;
    this.item107Value = item107Value;
    this.linear107 = linear107;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineText107Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineText107Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the attach is done with addView afterwards, which means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_line_text_107, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineText107Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_107_symbol;
      TextView item107Symbol = (TextView) rootView.findViewById(id);
      if (item107Symbol == null) {
        break missingId;
      }

      id = R.id.item_107_title;
      LineTextView17 item107Title = (LineTextView17) rootView.findViewById(id);
      if (item107Title == null) {
        break missingId;
      }

      id = R.id.item_107_value;
      TextView item107Value = (TextView) rootView.findViewById(id);
      if (item107Value == null) {
        break missingId;
      }

      // The root layout itself is the linear107 container.
      LinearLayout linear107 = (LinearLayout) rootView;

      // The first and last arguments are the same root, so changes made through linear107, such as
      // padding or background, apply to getRoot() too.
      return new ItemLineText107Binding((LinearLayout) rootView, item107Symbol, item107Title,
          item107Value, linear107);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
