/*
 * Binds the views of the watermark_template_12 layout to final fields, so callers can set text and
 * images on them directly. The inflate overloads create the tree from that layout and hand its
 * root to bind. Bind resolves each child by ID and calls the private constructor only once all are
 * found. The root must be a LinearLayout; it is both the value getRoot returns and the group
 * field. Nothing here is looked up again after construction, so the fields keep pointing at the
 * tree the binding was made from.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class WatermarkTemplate12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final TextView content4;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final AppCompatImageView item12Img;

  @NonNull
  public final LinearLayout linear12;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view12;

  @NonNull
  public final ImageView waterImageVip;

  /**
   * The parameters mirror the fields one for one. Adding a view to this binding means changing the
   * fields, this signature and the call in bind together.
   */
  private WatermarkTemplate12Binding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView content3,
      @NonNull TextView content4, @NonNull TextView date, @NonNull LinearLayout group,
      @NonNull AppCompatImageView item12Img, @NonNull LinearLayout linear12,
      @NonNull TextView remark, @NonNull TextView time, @NonNull TextView title,
      @NonNull View view12, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.address = address;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.date = date;
    this.group = group;
    this.item12Img = item12Img;
    this.linear12 = linear12;
    this.remark = remark;
    this.time = time;
    this.title = title;
    this.view12 = view12;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout's root, not parent, since bind must
    // receive that root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.watermark_template_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate12Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookups run in field order, and the first null one ends the block. Later views are never
      // searched, so only one missing ID is reported even when several are absent.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = rootView.findViewById(id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content4;
      TextView content4 = rootView.findViewById(id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // The cast sits between the date and item_12_img lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException only after address through date are found. If one of
      // those is missing, its NullPointerException comes first.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.item_12_img;
      AppCompatImageView item12Img = rootView.findViewById(id);
      if (item12Img == null) {
        break missingId;
      }

      id = R.id.linear_12;
      LinearLayout linear12 = rootView.findViewById(id);
      if (linear12 == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Declared as a plain View, so a view of any type with this ID passes the check.
      id = R.id.view_12;
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same instance already held in
      // group.
      return new WatermarkTemplate12Binding((LinearLayout) rootView, address, content1, content2,
          content3, content4, date, group, item12Img, linear12, remark, time, title, view12,
          waterImageVip);
    }
    // Example: with content3 missing, address, content1 and content2 are found and id stays at
    // R.id.content3. The call then returns the package:id/content3 style name that ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
