/*
 * Binds the watermark_template_16 layout to typed fields: the LinearLayout root, also exposed as
 * group, and eight child views found by ID, two of them LinearLayouts with IDs linear_16_bg and
 * linear_16_top_bg. inflate builds the view tree and passes its root to bind. bind casts the root,
 * resolves each ID once in a fixed order and throws NullPointerException naming the first absent
 * one. Fields are final and set only by the private constructor, so an instance never changes
 * which views it references.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.OutLineView;

public final class WatermarkTemplate16Binding implements ViewBinding {
  /**
   * Same instance as group, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final OutLineView imageView;

  @NonNull
  public final LinearLayout linear16Bg;

  @NonNull
  public final LinearLayout linear16TopBg;

  @NonNull
  public final RecyclerView recycler16;

  @NonNull
  public final LinearLayout shootingLL;

  @NonNull
  public final View themeView;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate16Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull OutLineView imageView, @NonNull LinearLayout linear16Bg,
      @NonNull LinearLayout linear16TopBg, @NonNull RecyclerView recycler16,
      @NonNull LinearLayout shootingLL, @NonNull View themeView, @NonNull TextView tvCustom,
      @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.imageView = imageView;
    this.linear16Bg = linear16Bg;
    this.linear16TopBg = linear16TopBg;
    this.recycler16 = recycler16;
    this.shootingLL = shootingLL;
    this.themeView = themeView;
    this.tvCustom = tvCustom;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; supplying parent only lets it produce matching
    // LayoutParams. The addView below attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.watermark_template_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate16Binding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the failing ID is still known once the labeled block is
    // left.
    int id;
    missingId: {
      // Casting the root comes first, so a root of another type throws ClassCastException before
      // any ID lookup.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.image_view;
      OutLineView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_16_bg;
      // If linear_16_bg is absent, the break happens here, so linear_16_top_bg and the later IDs
      // are never looked up.
      LinearLayout linear16Bg = rootView.findViewById(id);
      if (linear16Bg == null) {
        break missingId;
      }

      id = R.id.linear_16_top_bg;
      LinearLayout linear16TopBg = rootView.findViewById(id);
      if (linear16TopBg == null) {
        break missingId;
      }

      id = R.id.recycler_16;
      RecyclerView recycler16 = rootView.findViewById(id);
      if (recycler16 == null) {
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

      id = R.id.tv_custom;
      TextView tvCustom = rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      // Reached only if all eight lookups found a view of the expected type.
      return new WatermarkTemplate16Binding((LinearLayout) rootView, group, imageView, linear16Bg,
          linear16TopBg, recycler16, shootingLL, themeView, tvCustom, waterImageVip);
    }
    // Converts the int ID into a "package:id/entry" name, e.g.
    // "com.quadalin.wannengcamera:id/linear_16_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
