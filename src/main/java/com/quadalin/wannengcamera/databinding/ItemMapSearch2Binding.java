/*
 * Binds the item_map_search2 layout, a LinearLayout root with an AppCompatImageView and a
 * TextView, to public fields. inflate creates the view tree and defers to bind. bind looks up
 * iv_delete and then text, and constructs the binding only when both exist.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

/**
 * A view binding class for a layout file.
 */
public final class ItemMapSearch2Binding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivDelete : @+id/iv_delete class: androidx.appcompat.widget.AppCompatImageView
   */
  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * text : @+id/text class: android.widget.TextView
   */
  @NonNull
  public final TextView text;

  private ItemMapSearch2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull TextView text) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapSearch2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent LayoutParams are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps __rootView as the layout root for bind. A true attachToParent with
    // a null parent fails at addView.
    View __rootView = inflater.inflate(R.layout.item_map_search2, parent, false);
    if (attachToParent) {
      parent.addView(__rootView);
    }
    return bind(__rootView);
  }

  @NonNull
  public static ItemMapSearch2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If iv_delete is absent, the error names it even when text
    // is also absent.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      return new ItemMapSearch2Binding((LinearLayout) rootView, ivDelete, text);
    }
    // getResourceName renders the failing ID as its resource name, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
