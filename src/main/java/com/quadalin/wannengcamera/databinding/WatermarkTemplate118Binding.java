/*
 * Wraps one inflated watermark_template_11_8 layout with a LinearLayout root and holds eight
 * public view fields, group being the root itself. inflate builds the tree and passes it to bind,
 * which casts the root and then looks up seven children by id in a fixed order, throwing on the
 * first one absent. A returned binding holds only non-null views, and getRoot returns the same
 * object as group.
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

public final class WatermarkTemplate118Binding implements ViewBinding {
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
  private WatermarkTemplate118Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout group, @NonNull OutLineView imageView,
      @NonNull LinearLayout linear11Bg, @NonNull LinearLayout linearBgTop,
      @NonNull RecyclerView recycler11, @NonNull LinearLayout shootingLL, @NonNull View themeView,
      @NonNull ImageView waterImageVip) {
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
  public static WatermarkTemplate118Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate118Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.watermark_template_11_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate118Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming that view; only a full pass reaches the
    // return.
    missingId: {
      // Cast before any lookup, so a non-LinearLayout root throws ClassCastException rather than
      // the missing-view error.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.image_view;
      OutLineView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeeded.
      return new WatermarkTemplate118Binding((LinearLayout) rootView, group, imageView,
          linear11Bg, linearBgTop, recycler11, shootingLL, themeView, waterImageVip);
    }
    // Example: if recycler_11 is missing, three lookups passed, id holds R.id.recycler_11, and the
    // exception names it; shootingLL, theme_view and water_image_vip are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
