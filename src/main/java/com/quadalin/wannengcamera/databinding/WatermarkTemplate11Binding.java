/*
 * Gives callers typed references to the views of the watermark_template_11 layout, so they can
 * reach those views without their own lookups. Either inflate overload builds the tree from that
 * layout and passes its root to bind. Bind can also be called directly on a tree inflated
 * elsewhere. It finds each child by ID and only then calls the private constructor, so every field
 * of a returned binding is non-null. The root must be a LinearLayout, and group is that same root
 * object rather than a separate child.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.OutLineView;

public final class WatermarkTemplate11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final OutLineView imageView;

  @NonNull
  public final LinearLayout linear11Bg;

  @NonNull
  public final LinearLayout linearBgTop;

  @NonNull
  public final RecyclerView recycler11;

  @NonNull
  public final LinearLayout shootingLL;

  @NonNull
  public final View themeView;

  @NonNull
  public final ImageView waterImageVip;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private WatermarkTemplate11Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull OutLineView imageView, @NonNull LinearLayout linear11Bg,
      @NonNull LinearLayout linearBgTop, @NonNull RecyclerView recycler11,
      @NonNull LinearLayout shootingLL, @NonNull View themeView, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.imageView = imageView;
    this.linear11Bg = linear11Bg;
    this.linearBgTop = linearBgTop;
    this.recycler11 = recycler11;
    this.shootingLL = shootingLL;
    this.themeView = themeView;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate11Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that LayoutInflater returns the layout's own root rather than
    // parent, which bind needs; parent only supplies layout params. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.watermark_template_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate11Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Group needs no lookup because it is the root itself. A root of another type throws
      // ClassCastException here, before any child is searched.
      LinearLayout group = (LinearLayout) rootView;

      // The findViewById call checks the root and its descendants. The id is set before each
      // lookup, so when a break leaves the block it still holds the ID that was not found.
      id = R.id.image_view;
      OutLineView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_11_bg;
      LinearLayout linear11Bg = rootView.findViewById(id);
      if (linear11Bg == null) {
        break missingId;
      }

      id = R.id.linear_bg_top;
      LinearLayout linearBgTop = rootView.findViewById(id);
      if (linearBgTop == null) {
        break missingId;
      }

      id = R.id.recycler_11;
      RecyclerView recycler11 = rootView.findViewById(id);
      if (recycler11 == null) {
        break missingId;
      }

      id = R.id.shootingLL;
      LinearLayout shootingLL = rootView.findViewById(id);
      if (shootingLL == null) {
        break missingId;
      }

      id = R.id.theme_view;
      View themeView = rootView.findViewById(id);
      if (themeView == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate11Binding((LinearLayout) rootView, group, imageView, linear11Bg,
          linearBgTop, recycler11, shootingLL, themeView, waterImageVip);
    }
    // Example: if recycler_11 is absent, image_view, linear_11_bg and linear_bg_top are found and
    // id is left at R.id.recycler_11. The call then turns that ID into its package:id/recycler_11
    // style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
