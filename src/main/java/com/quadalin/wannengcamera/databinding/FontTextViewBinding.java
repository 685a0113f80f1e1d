/*
 * Binds the font_text_view layout, a LinearLayout root holding two TextViews, title and zt. The
 * inflate overloads delegate to bind, which resolves title then zt and throws with the resource
 * name of whichever it finds missing first.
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

public final class FontTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView zt;

  private FontTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView zt) {
    this.rootView = rootView;
    this.title = title;
    this.zt = zt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately below, and only when
    // requested.
    View root = inflater.inflate(R.layout.font_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zt;
      TextView zt = rootView.findViewById(id);
      if (zt == null) {
        break missingId;
      }

      // Casting the root needs it to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new FontTextViewBinding((LinearLayout) rootView, title, zt);
    }
    // If title is present but zt is absent, id still equals R.id.zt, so zt's full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
