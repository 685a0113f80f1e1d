/*
 * Binds the map_top_change layout, whose root LinearLayout is itself exposed as linearMainTop,
 * alongside two ImageViews found beneath it. bind casts the root first, then looks up the two
 * image ids in order and throws a NullPointerException naming the first one absent.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class MapTopChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, kept as a public field so callers can use it without calling getRoot.
   */
  @NonNull
  public final LinearLayout linearMainTop;

  @NonNull
  public final ImageView mainTopChangeImg;

  @NonNull
  public final ImageView mainTopCloseImg;

  private MapTopChangeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearMainTop,
      @NonNull ImageView mainTopChangeImg, @NonNull ImageView mainTopCloseImg) {
    this.rootView = rootView;
    this.linearMainTop = linearMainTop;
    this.mainTopChangeImg = mainTopChangeImg;
    this.mainTopCloseImg = mainTopCloseImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTopChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTopChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the layout root. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.map_top_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTopChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both images exist. No id lookup is done for the root itself.
      LinearLayout linearMainTop = (LinearLayout) rootView;

      id = R.id.main_top_change_img;
      ImageView mainTopChangeImg = rootView.findViewById(id);
      if (mainTopChangeImg == null) {
        break missingId;
      }

      id = R.id.main_top_close_img;
      ImageView mainTopCloseImg = rootView.findViewById(id);
      if (mainTopCloseImg == null) {
        break missingId;
      }

      return new MapTopChangeBinding((LinearLayout) rootView, linearMainTop, mainTopChangeImg,
          mainTopCloseImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
