/*
 * Wraps one inflated watermark_template_117 layout, whose root is a LinearLayout, and holds twelve
 * public view fields, group being that root. inflate builds the tree and passes it to bind, which
 * casts the root first and then looks up eleven children by id in a fixed order, throwing on the
 * first one absent. A returned binding therefore has only non-null views, and getRoot returns the
 * same object as group.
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
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView;

public final class WatermarkTemplate117Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout group;

  /**
   * Read as RoundedImageView here, unlike the OutLineView the sibling bindings use for image_view,
   * so this layout must declare that class under the id or bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView water117Address;

  @NonNull
  public final ImageView water117Img;

  @NonNull
  public final ImageView water117Line;

  @NonNull
  public final TextView water117Time1;

  @NonNull
  public final TextView water117Time2;

  @NonNull
  public final TextView water117Time3;

  @NonNull
  public final TextView water117Time4;

  @NonNull
  public final TextView water117Title;

  /**
   * Typed as plain View, so any view class under water_117_view is accepted without a cast.
   */
  @NonNull
  public final View water117View;

  @NonNull
  public final ImageView waterImageVip;

  /**
   * Private, so instances come only from bind after all arguments passed their null checks.
   */
  private WatermarkTemplate117Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout group, @NonNull RoundedImageView imageView,
      @NonNull TextView water117Address, @NonNull ImageView water117Img,
      @NonNull ImageView water117Line, @NonNull TextView water117Time1,
      @NonNull TextView water117Time2, @NonNull TextView water117Time3,
      @NonNull TextView water117Time4, @NonNull TextView water117Title, @NonNull View water117View,
      @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.imageView = imageView;
    this.water117Address = water117Address;
    this.water117Img = water117Img;
    this.water117Line = water117Line;
    this.water117Time1 = water117Time1;
    this.water117Time2 = water117Time2;
    this.water117Time3 = water117Time3;
    this.water117Time4 = water117Time4;
    this.water117Title = water117Title;
    this.water117View = water117View;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate117Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate117Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.watermark_template_117, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate117Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to that view, and control goes to the
    // error code below.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is recorded.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.image_view;
      RoundedImageView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.water_117_address;
      TextView water117Address = rootView.findViewById(R.id.water_117_address);
      if (water117Address == null) {
        break missingId;
      }

      id = R.id.water_117_img;
      ImageView water117Img = rootView.findViewById(R.id.water_117_img);
      if (water117Img == null) {
        break missingId;
      }

      id = R.id.water_117_line;
      ImageView water117Line = rootView.findViewById(R.id.water_117_line);
      if (water117Line == null) {
        break missingId;
      }

      // The four time views are checked in order 1 to 4, so the lowest-numbered missing one is the
      // one reported.
      id = R.id.water_117_time1;
      TextView water117Time1 = rootView.findViewById(R.id.water_117_time1);
      if (water117Time1 == null) {
        break missingId;
      }

      id = R.id.water_117_time2;
      TextView water117Time2 = rootView.findViewById(R.id.water_117_time2);
      if (water117Time2 == null) {
        break missingId;
      }

      id = R.id.water_117_time3;
      TextView water117Time3 = rootView.findViewById(R.id.water_117_time3);
      if (water117Time3 == null) {
        break missingId;
      }

      id = R.id.water_117_time4;
      TextView water117Time4 = rootView.findViewById(R.id.water_117_time4);
      if (water117Time4 == null) {
        break missingId;
      }

      id = R.id.water_117_title;
      TextView water117Title = rootView.findViewById(R.id.water_117_title);
      if (water117Title == null) {
        break missingId;
      }

      id = R.id.water_117_view;
      View water117View = rootView.findViewById(R.id.water_117_view);
      if (water117View == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(R.id.water_image_vip);
      if (waterImageVip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new WatermarkTemplate117Binding((LinearLayout) rootView, group, imageView,
          water117Address, water117Img, water117Line, water117Time1, water117Time2, water117Time3,
          water117Time4, water117Title, water117View, waterImageVip);
    }
    // Example: if water_117_time3 is missing, six lookups passed, id holds R.id.water_117_time3,
    // the message carries its resource name, and time4, title, view and vip are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
