/*
 * Binds R.layout.watermark_template_11_10 to typed fields: the LinearLayout root plus seven
 * required descendants, including an OutLineView, a RecyclerView and three LinearLayout
 * containers. The inflate overloads inflate the layout without attaching it, add it to the given
 * parent on request, and pass the root to bind. bind resolves the ids in a fixed order. It either
 * returns a binding whose fields are all non-null or throws, naming the first missing id.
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

public final class WatermarkTemplate1110Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root LinearLayout, the same object as rootView.
   */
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

  /**
   * Kept as a plain View, so bind accepts any view class with id theme_view.
   */
  @NonNull
  public final View themeView;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate1110Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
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
  public static WatermarkTemplate1110Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate1110Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class binds watermark_template_11_10, so the ids looked up in bind must match that
    // layout.
    View root = inflater.inflate(R.layout.watermark_template_11_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate1110Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout fails this cast with ClassCastException before any id
      // lookup runs.
      LinearLayout group = (LinearLayout) rootView;
      id = R.id.image_view;
      OutLineView imageView = (OutLineView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_11_bg;
      LinearLayout linear11Bg = (LinearLayout) rootView.findViewById(id);
      if (linear11Bg == null) {
        break missingId;
      }

      id = R.id.linear_bg_top;
      LinearLayout linearBgTop = (LinearLayout) rootView.findViewById(id);
      if (linearBgTop == null) {
        break missingId;
      }

      id = R.id.recycler_11;
      RecyclerView recycler11 = (RecyclerView) rootView.findViewById(id);
      if (recycler11 == null) {
        break missingId;
      }

      // Every lookup follows the same pattern: set id, search the root's subtree, and break on
      // null; a view of the wrong class throws ClassCastException at the cast instead.
      id = R.id.shootingLL;
      LinearLayout shootingLL = (LinearLayout) rootView.findViewById(id);
      if (shootingLL == null) {
        break missingId;
      }

      id = R.id.theme_view;
      View themeView = rootView.findViewById(id);
      if (themeView == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = (ImageView) rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate1110Binding((LinearLayout) rootView, group, imageView, linear11Bg,
          linearBgTop, recycler11, shootingLL, themeView, waterImageVip);
    }
    // If several ids are missing, only the first in lookup order is reported; for example,
    // image_view is reported before linear_11_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
