/*
 * Wraps one inflated watermark_template_116 layout with a LinearLayout root and holds eight public
 * view fields, group being the root itself. inflate builds the tree and hands it to bind, which
 * looks up seven children by id in a fixed order and throws on the first one absent. A returned
 * binding therefore holds only non-null views, and getRoot returns the same object as group.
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

public final class WatermarkTemplate116Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView default116Img;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final OutLineView imageView;

  @NonNull
  public final TextView item116HasSunscreen;

  @NonNull
  public final TextView item116Title;

  @NonNull
  public final LinearLayout linear116Width;

  /**
   * Only the view reference is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler116;

  @NonNull
  public final ImageView waterImageVip;

  /**
   * Private, so instances come only from bind after every argument passed its null check.
   */
  private WatermarkTemplate116Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView default116Img, @NonNull LinearLayout group,
      @NonNull OutLineView imageView, @NonNull TextView item116HasSunscreen,
      @NonNull TextView item116Title, @NonNull LinearLayout linear116Width,
      @NonNull RecyclerView recycler116, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.default116Img = default116Img;
    this.group = group;
    this.imageView = imageView;
    this.item116HasSunscreen = item116HasSunscreen;
    this.item116Title = item116Title;
    this.linear116Width = linear116Width;
    this.recycler116 = recycler116;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate116Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate116Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.watermark_template_116, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate116Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming that view; only a complete pass reaches the
    // return.
    missingId: {
      id = R.id.default_116_img;
      ImageView default116Img = rootView.findViewById(R.id.default_116_img);
      if (default116Img == null) {
        break missingId;
      }

      // Cast, not looked up, after the default_116_img check; a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.image_view;
      OutLineView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_116_has_sunscreen;
      TextView item116HasSunscreen = rootView.findViewById(R.id.item_116_has_sunscreen);
      if (item116HasSunscreen == null) {
        break missingId;
      }

      id = R.id.item_116_title;
      TextView item116Title = rootView.findViewById(R.id.item_116_title);
      if (item116Title == null) {
        break missingId;
      }

      id = R.id.linear_116_width;
      LinearLayout linear116Width = rootView.findViewById(R.id.linear_116_width);
      if (linear116Width == null) {
        break missingId;
      }

      id = R.id.recycler_116;
      RecyclerView recycler116 = rootView.findViewById(R.id.recycler_116);
      if (recycler116 == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(R.id.water_image_vip);
      if (waterImageVip == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new WatermarkTemplate116Binding((LinearLayout) rootView, default116Img, group,
          imageView, item116HasSunscreen, item116Title, linear116Width, recycler116,
          waterImageVip);
    }
    // Example: if item_116_title is missing, the three earlier lookups passed, id holds
    // R.id.item_116_title, and the exception names it; linear_116_width, recycler_116 and
    // water_image_vip are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
