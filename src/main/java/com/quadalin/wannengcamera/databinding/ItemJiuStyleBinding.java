/*
 * Binds the item_jiu_style layout, whose root is a RelativeLayout, to its style image, an inner
 * RelativeLayout rl_style and a tv_null text view. bind searches the tree for all three ids in
 * turn and throws at the first absent one, so a successful return always has every field set.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ItemJiuStyleBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItemStyle;

  @NonNull
  public final RelativeLayout rlStyle;

  @NonNull
  public final TextView tvNull;

  private ItemJiuStyleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgItemStyle,
      @NonNull RelativeLayout rlStyle, @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.imgItemStyle = imgItemStyle;
    this.rlStyle = rlStyle;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiuStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiuStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jiu_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiuStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_item_style;
      ImageView imgItemStyle = (ImageView) rootView.findViewById(id);
      if (imgItemStyle == null) {
        break missingId;
      }

      id = R.id.rl_style;
      // rl_style is found by id rather than taken from the root, so some view in the inflated
      // tree, the root included, must carry that id and be a RelativeLayout.
      RelativeLayout rlStyle = (RelativeLayout) rootView.findViewById(id);
      if (rlStyle == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = (TextView) rootView.findViewById(id);
      if (tvNull == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; any other type
      // fails here with ClassCastException rather than the missing-view message.
      return new ItemJiuStyleBinding((RelativeLayout) rootView, imgItemStyle, rlStyle, tvNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
