/*
 * Wraps one inflated watermark_template_11_9 layout with a LinearLayout root and holds seven
 * public view fields, group being the root. bind casts the root, then looks up six children by id
 * in a fixed order and throws on the first one absent. It reads the same ids as the 11_8 binding
 * except image_view, which it never reads.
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

public final class WatermarkTemplate119Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final LinearLayout linear11Bg;

  @NonNull
  public final LinearLayout linearBgTop;

  @NonNull
  public final RecyclerView recycler11;

  @NonNull
  public final LinearLayout shootingLL;

  /**
   * Typed as plain View, so any view class under theme_view is accepted without a cast.
   */
  @NonNull
  public final View themeView;

  @NonNull
  public final ImageView waterImageVip;

  /**
   * Private, so instances come only from bind after every argument passed its null check.
   */
  private WatermarkTemplate119Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout group, @NonNull LinearLayout linear11Bg,
      @NonNull LinearLayout linearBgTop, @NonNull RecyclerView recycler11,
      @NonNull LinearLayout shootingLL, @NonNull View themeView, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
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
  public static WatermarkTemplate119Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate119Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.watermark_template_11_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate119Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that view; only a complete pass reaches the
    // return.
    missingId: {
      // Cast before any lookup, so a non-LinearLayout root throws ClassCastException instead of
      // the missing-view error.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.linear_11_bg;
      LinearLayout linear11Bg = rootView.findViewById(R.id.linear_11_bg);
      if (linear11Bg == null) {
        break missingId;
      }

      id = R.id.linear_bg_top;
      LinearLayout linearBgTop = rootView.findViewById(R.id.linear_bg_top);
      if (linearBgTop == null) {
        break missingId;
      }

      id = R.id.recycler_11;
      RecyclerView recycler11 = rootView.findViewById(R.id.recycler_11);
      if (recycler11 == null) {
        break missingId;
      }

      id = R.id.shootingLL;
      LinearLayout shootingLL = rootView.findViewById(R.id.shootingLL);
      if (shootingLL == null) {
        break missingId;
      }

      id = R.id.theme_view;
      View themeView = rootView.findViewById(R.id.theme_view);
      if (themeView == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(R.id.water_image_vip);
      if (waterImageVip == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new WatermarkTemplate119Binding((LinearLayout) rootView, group, linear11Bg,
          linearBgTop, recycler11, shootingLL, themeView, waterImageVip);
    }
    // Example: if theme_view is missing, four lookups passed, id holds R.id.theme_view, and the
    // message ends with its resource name; water_image_vip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
