/*
 * Holds typed references to the four TextViews of the item_line_text_90 layout under a
 * RelativeLayout root. Both inflate overloads end in bind. The private constructor is reached only
 * from bind, after every lookup has returned non-null, so the public fields are never null once an
 * instance exists.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ItemLineText90Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView item90Cont;

  @NonNull
  public final TextView item90Hint;

  @NonNull
  public final TextView item90Title;

  @NonNull
  public final TextView item90Val;

  private ItemLineText90Binding(@NonNull RelativeLayout rootView, @NonNull TextView item90Cont,
      @NonNull TextView item90Hint, @NonNull TextView item90Title, @NonNull TextView item90Val) {
    this.rootView = rootView;
    this.item90Cont = item90Cont;
    this.item90Hint = item90Hint;
    this.item90Title = item90Title;
    this.item90Val = item90Val;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineText90Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineText90Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent only
    // supplies LayoutParams. If attachToParent is true while parent is null, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.item_line_text_90, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineText90Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. A break therefore leaves it naming the first view not
    // found, and the error reports that resource name.
    missingId: {
      id = R.id.item_90_cont;
      TextView item90Cont = rootView.findViewById(id);
      if (item90Cont == null) {
        break missingId;
      }

      id = R.id.item_90_hint;
      TextView item90Hint = rootView.findViewById(id);
      if (item90Hint == null) {
        break missingId;
      }

      id = R.id.item_90_title;
      TextView item90Title = rootView.findViewById(id);
      if (item90Title == null) {
        break missingId;
      }

      id = R.id.item_90_val;
      TextView item90Val = rootView.findViewById(id);
      if (item90Val == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ItemLineText90Binding((RelativeLayout) rootView, item90Cont, item90Hint,
          item90Title, item90Val);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
