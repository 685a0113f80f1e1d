/*
 * Binds the item_line_text_114 layout's root LinearLayout with a title, a content text and a plain
 * View child. bind checks content, then title, then the view, so content is reported first when
 * several ids are absent, and every field of a returned binding is non-null.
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

public final class ItemLineText114Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item114Content;

  @NonNull
  public final TextView item114Title;

  /**
   * Kept as a plain View, so bind needs no cast for it and the layout may use any widget type
   * under that id.
   */
  @NonNull
  public final View item114View;

  private ItemLineText114Binding(@NonNull LinearLayout rootView,
      @NonNull TextView item114Content, @NonNull TextView item114Title,
      @NonNull View item114View) {
    this.rootView = rootView;
    this.item114Content = item114Content;
    this.item114Title = item114Title;
    this.item114View = item114View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineText114Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied; the three-argument form supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineText114Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_line_text_114, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineText114Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_114_content;
      TextView item114Content = (TextView) rootView.findViewById(id);
      if (item114Content == null) {
        break missingId;
      }

      id = R.id.item_114_title;
      TextView item114Title = (TextView) rootView.findViewById(id);
      if (item114Title == null) {
        break missingId;
      }

      id = R.id.item_114_view;
      View item114View = rootView.findViewById(id);
      if (item114View == null) {
        break missingId;
      }

      return new ItemLineText114Binding((LinearLayout) rootView, item114Content, item114Title,
          item114View);
    }
    // The failing id is converted to its full resource name for the message; an id unknown to the
    // resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
