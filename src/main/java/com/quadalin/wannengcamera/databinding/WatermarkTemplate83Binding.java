/*
 * Inflates or wraps the watermark_template_83 layout and keeps typed references to its
 * LinearLayout root and eight children: an OutLineView, two TextViews, two nested LinearLayouts, a
 * RecyclerView and two ImageViews. inflate builds the tree from the layout resource and hands it
 * to bind, which finds each child by ID in a fixed order and constructs the binding only when all
 * of them are present. Instances are immutable holders: every field is final and is set once by
 * the private constructor.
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

public final class WatermarkTemplate83Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, published so callers can reach the root as a LinearLayout field.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final OutLineView imageView;

  @NonNull
  public final TextView item83Name;

  @NonNull
  public final TextView item83Time;

  @NonNull
  public final LinearLayout linear83Bg;

  @NonNull
  public final LinearLayout linear83Width;

  @NonNull
  public final RecyclerView recycler83;

  @NonNull
  public final ImageView water83Img;

  @NonNull
  public final ImageView waterImageVip;

  /**
   * Private, so every instance comes from bind, which only calls it after all lookups returned
   * non-null views.
   */
  private WatermarkTemplate83Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull OutLineView imageView, @NonNull TextView item83Name, @NonNull TextView item83Time,
      @NonNull LinearLayout linear83Bg, @NonNull LinearLayout linear83Width,
      @NonNull RecyclerView recycler83, @NonNull ImageView water83Img,
      @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.imageView = imageView;
    this.item83Name = item83Name;
    this.item83Time = item83Time;
    this.linear83Bg = linear83Bg;
    this.linear83Width = linear83Width;
    this.recycler83 = recycler83;
    this.water83Img = water83Img;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate83Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate83Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; passing parent only lets it create LayoutParams
    // suited to that container.
    View root = inflater.inflate(R.layout.watermark_template_83, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate83Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // Reaching the end of this block means a lookup returned null, and id then holds the ID of the
    // first one that failed, such as R.id.linear_83_width when item_83_name, item_83_time and
    // linear_83_bg exist but it does not.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view exception below.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.image_view;
      OutLineView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_83_name;
      TextView item83Name = rootView.findViewById(id);
      if (item83Name == null) {
        break missingId;
      }

      id = R.id.item_83_time;
      TextView item83Time = rootView.findViewById(id);
      if (item83Time == null) {
        break missingId;
      }

      id = R.id.linear_83_bg;
      LinearLayout linear83Bg = rootView.findViewById(id);
      if (linear83Bg == null) {
        break missingId;
      }

      id = R.id.linear_83_width;
      LinearLayout linear83Width = rootView.findViewById(id);
      if (linear83Width == null) {
        break missingId;
      }

      id = R.id.recycler_83;
      RecyclerView recycler83 = rootView.findViewById(id);
      if (recycler83 == null) {
        break missingId;
      }

      id = R.id.water_83_img;
      ImageView water83Img = rootView.findViewById(id);
      if (water83Img == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate83Binding((LinearLayout) rootView, group, imageView, item83Name,
          item83Time, linear83Bg, linear83Width, recycler83, water83Img, waterImageVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
