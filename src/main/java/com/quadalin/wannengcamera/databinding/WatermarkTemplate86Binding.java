/*
 * Inflates or wraps the watermark_template_86 layout and exposes its LinearLayout root plus an
 * OutLineView, two TextViews, two nested LinearLayouts, a RecyclerView and an ImageView. inflate
 * creates the tree from the layout resource, optionally adds it to a parent, and passes it to
 * bind. bind looks up seven IDs in order and either returns a filled binding or throws on the
 * first ID that is absent.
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

public final class WatermarkTemplate86Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself; bind assigns it from the same cast used for rootView.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final OutLineView imageView;

  @NonNull
  public final TextView item86Name;

  @NonNull
  public final LinearLayout linear86Bg;

  @NonNull
  public final LinearLayout linear86Width;

  @NonNull
  public final RecyclerView recycler86;

  @NonNull
  public final TextView water86Tv;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate86Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull OutLineView imageView, @NonNull TextView item86Name,
      @NonNull LinearLayout linear86Bg, @NonNull LinearLayout linear86Width,
      @NonNull RecyclerView recycler86, @NonNull TextView water86Tv,
      @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.imageView = imageView;
    this.item86Name = item86Name;
    this.linear86Bg = linear86Bg;
    this.linear86Width = linear86Width;
    this.recycler86 = recycler86;
    this.water86Tv = water86Tv;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate86Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate86Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watermark_template_86, parent, false);
    // Requires a non-null parent; the root is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate86Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // Every lookup assigns id first, so after a break id names the view that was not found; if
    // recycler_86 is missing, id is R.id.recycler_86 and the later water_86_tv and water_image_vip
    // lookups never run.
    missingId: {
      // Fails with ClassCastException before any lookup when the root is not a LinearLayout.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.image_view;
      OutLineView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_86_name;
      TextView item86Name = rootView.findViewById(id);
      if (item86Name == null) {
        break missingId;
      }

      id = R.id.linear_86_bg;
      LinearLayout linear86Bg = rootView.findViewById(id);
      if (linear86Bg == null) {
        break missingId;
      }

      id = R.id.linear_86_width;
      LinearLayout linear86Width = rootView.findViewById(id);
      if (linear86Width == null) {
        break missingId;
      }

      id = R.id.recycler_86;
      RecyclerView recycler86 = rootView.findViewById(id);
      if (recycler86 == null) {
        break missingId;
      }

      id = R.id.water_86_tv;
      TextView water86Tv = rootView.findViewById(id);
      if (water86Tv == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate86Binding((LinearLayout) rootView, group, imageView, item86Name,
          linear86Bg, linear86Width, recycler86, water86Tv, waterImageVip);
    }
    // Converts the failing ID to its package:id/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
