/*
 * Binds the watermark_template_16_1 layout to typed fields: the LinearLayout root, repeated as
 * group, and seven child views, including an OutLineView, a RecyclerView and a plain View.
 * Compared with the template 16 binding, it requires linear_16 in place of linear_16_bg and
 * linear_16_top_bg. inflate creates the tree and hands the root to bind. bind casts the root,
 * looks up each ID once and throws for the first one absent, so instances exist only with every
 * view present.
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

public final class WatermarkTemplate161Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final OutLineView imageView;

  @NonNull
  public final LinearLayout linear16;

  @NonNull
  public final RecyclerView recycler16;

  @NonNull
  public final LinearLayout shootingLL;

  /**
   * Typed only as View, so callers get no subclass methods without their own cast.
   */
  @NonNull
  public final View themeView;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate161Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull OutLineView imageView, @NonNull LinearLayout linear16,
      @NonNull RecyclerView recycler16, @NonNull LinearLayout shootingLL, @NonNull View themeView,
      @NonNull TextView tvCustom, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.imageView = imageView;
    this.linear16 = linear16;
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
  public static WatermarkTemplate161Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate161Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only informs the LayoutParams. The explicit addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.watermark_template_16_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate161Binding bind(@NonNull View rootView) {
    // Set before each lookup so it still holds the failing ID after a break.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root that is not a LinearLayout fails with
      // ClassCastException first.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.image_view;
      // findViewById infers its type from the target, so a view with this ID that is not an
      // OutLineView throws ClassCastException rather than breaking out.
      OutLineView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_16;
      LinearLayout linear16 = rootView.findViewById(id);
      if (linear16 == null) {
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

      return new WatermarkTemplate161Binding((LinearLayout) rootView, group, imageView, linear16,
          recycler16, shootingLL, themeView, tvCustom, waterImageVip);
    }
    // Resolves the failing ID to a name such as "com.quadalin.wannengcamera:id/tv_custom" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
