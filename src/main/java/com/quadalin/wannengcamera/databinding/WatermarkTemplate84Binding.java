/*
 * Inflates or wraps the watermark_template_84 layout and holds its LinearLayout root together with
 * two ImageViews, a RecyclerView, a TextView and two nested LinearLayouts. Callers either inflate
 * a new tree, optionally added to a parent, or pass an existing tree to bind. bind checks the IDs
 * one after another and constructs the binding only when all six are found, so the only outcomes
 * are a complete instance or an exception.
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

public final class WatermarkTemplate84Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root view, not a child; bind fills it from the same cast as rootView.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView item84Img;

  @NonNull
  public final RecyclerView item84Recycler;

  @NonNull
  public final TextView item84Title;

  @NonNull
  public final LinearLayout linear84Bg1;

  @NonNull
  public final LinearLayout linear84Bg2;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate84Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull ImageView item84Img, @NonNull RecyclerView item84Recycler,
      @NonNull TextView item84Title, @NonNull LinearLayout linear84Bg1,
      @NonNull LinearLayout linear84Bg2, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.item84Img = item84Img;
    this.item84Recycler = item84Recycler;
    this.item84Title = item84Title;
    this.linear84Bg1 = linear84Bg1;
    this.linear84Bg2 = linear84Bg2;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate84Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate84Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watermark_template_84, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate84Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // Each null result breaks out here; with linear_84_bg1 missing, the three earlier lookups
    // succeeded and id is R.id.linear_84_bg1 when control reaches the throw.
    missingId: {
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.item_84_img;
      ImageView item84Img = rootView.findViewById(id);
      if (item84Img == null) {
        break missingId;
      }

      id = R.id.item_84_recycler;
      RecyclerView item84Recycler = rootView.findViewById(id);
      if (item84Recycler == null) {
        break missingId;
      }

      id = R.id.item_84_title;
      TextView item84Title = rootView.findViewById(id);
      if (item84Title == null) {
        break missingId;
      }

      id = R.id.linear_84_bg1;
      LinearLayout linear84Bg1 = rootView.findViewById(id);
      if (linear84Bg1 == null) {
        break missingId;
      }

      id = R.id.linear_84_bg2;
      LinearLayout linear84Bg2 = rootView.findViewById(id);
      if (linear84Bg2 == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate84Binding((LinearLayout) rootView, group, item84Img,
          item84Recycler, item84Title, linear84Bg1, linear84Bg2, waterImageVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name built on the line above, so the failing ID can be read
    // without resolving numbers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
