/*
 * Binds the item_line_text_95 layout, a LinearLayout root holding two TextViews and a
 * LineTextView17, to typed public fields. inflate builds the view tree and passes its root to
 * bind. bind performs every lookup and is the only caller of the private constructor.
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

public final class ItemLineText95Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item95Symbol;

  @NonNull
  public final LineTextView17 item95Title;

  @NonNull
  public final TextView item95Value;

  private ItemLineText95Binding(@NonNull LinearLayout rootView, @NonNull TextView item95Symbol,
      @NonNull LineTextView17 item95Title, @NonNull TextView item95Value) {
    this.rootView = rootView;
    this.item95Symbol = item95Symbol;
    this.item95Title = item95Title;
    this.item95Value = item95Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineText95Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineText95Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root pointing at the
    // layout root that bind casts. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_line_text_95, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineText95Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_95_symbol;
      TextView item95Symbol = rootView.findViewById(id);
      if (item95Symbol == null) {
        break missingId;
      }

      id = R.id.item_95_title;
      // findViewById infers LineTextView17 from the assignment. A view of another class under this
      // ID throws ClassCastException rather than returning null.
      LineTextView17 item95Title = rootView.findViewById(id);
      if (item95Title == null) {
        break missingId;
      }

      id = R.id.item_95_value;
      TextView item95Value = rootView.findViewById(id);
      if (item95Value == null) {
        break missingId;
      }

      return new ItemLineText95Binding((LinearLayout) rootView, item95Symbol, item95Title,
          item95Value);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    // getResourceName turns that ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
