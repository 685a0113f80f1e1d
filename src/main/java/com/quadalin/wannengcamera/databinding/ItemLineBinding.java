/*
 * Binds item_line, a layout whose only bound view is its root LinearLayout, so bind does no child
 * lookups and cannot fail for a missing id.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

import java.util.Objects;

public final class ItemLineBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearItemLine;

  private ItemLineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearItemLine) {
    this.rootView = rootView;
    this.linearItemLine = linearItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException naming rootView, before the cast
    // can run.
    Objects.requireNonNull(rootView, "rootView");

    // The same root is passed twice, so getRoot() and linearItemLine are one object; a root that
    // is not a LinearLayout throws ClassCastException.
    return new ItemLineBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
