/*
 * Binds the item_shading layout, whose root is a RelativeLayout rather than a LinearLayout, and
 * two required children: a TextView and an ImageView. inflate creates the tree and hands its root
 * to bind. bind resolves both ids and either returns a binding or throws, naming the first missing
 * id.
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

public final class ItemShadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView colorBg;

  @NonNull
  public final ImageView selectBg;

  /**
   * Private, so instances come only from bind, with both views already checked for null.
   */
  private ItemShadingBinding(@NonNull RelativeLayout rootView, @NonNull TextView colorBg,
      @NonNull ImageView selectBg) {
    this.rootView = rootView;
    this.colorBg = colorBg;
    this.selectBg = selectBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachment happens just once, through addView
    // below, when requested.
    View root = inflater.inflate(R.layout.item_shading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // color_bg is checked first, so if both views are absent, color_bg is the name thrown.
    missingId: {
      id = R.id.color_bg;
      TextView colorBg = rootView.findViewById(id);
      if (colorBg == null) {
        break missingId;
      }

      id = R.id.select_bg;
      ImageView selectBg = rootView.findViewById(id);
      if (selectBg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, matching getRoot's
      // return type.
      return new ItemShadingBinding((RelativeLayout) rootView, colorBg, selectBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
