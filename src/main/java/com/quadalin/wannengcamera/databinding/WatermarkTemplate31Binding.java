/*
 * Wraps the watermark_template_31 layout. inflate builds the tree, and bind finds eleven views by
 * id beneath the root, including a RecyclerView and several text and layout containers. bind then
 * passes them, with the root, to the private constructor. The LinearLayout root is published
 * twice, as rootView and as group. An absent id stops bind with a NullPointerException carrying
 * that id's resource name.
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

public final class WatermarkTemplate31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView company;

  @NonNull
  public final LinearLayout companyLL;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView default31Address;

  /**
   * Not a child view: it is the root, shared with rootView.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView item31Img;

  @NonNull
  public final LinearLayout linear31;

  @NonNull
  public final LinearLayout linear31Top;

  @NonNull
  public final RecyclerView recycler31;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView waterImageVip;

  /**
   * Private and called only from bind, after all lookups succeeded, so every field is non-null. It
   * only stores references.
   */
  private WatermarkTemplate31Binding(@NonNull LinearLayout rootView, @NonNull TextView company,
      @NonNull LinearLayout companyLL, @NonNull TextView date,
      @NonNull TextView default31Address, @NonNull LinearLayout group,
      @NonNull ImageView item31Img, @NonNull LinearLayout linear31,
      @NonNull LinearLayout linear31Top, @NonNull RecyclerView recycler31,
      @NonNull TextView time, @NonNull TextView title, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.company = company;
    this.companyLL = companyLL;
    this.date = date;
    this.default31Address = default31Address;
    this.group = group;
    this.item31Img = item31Img;
    this.linear31 = linear31;
    this.linear31Top = linear31Top;
    this.recycler31 = recycler31;
    this.time = time;
    this.title = title;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate31Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attachment explicit. The
    // parent only contributes layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.watermark_template_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate31Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id receives the next resource id, so a break leaves it naming the first
    // view not found. The order runs from company and companyLL through date and onward to
    // water_image_vip.
    missingId: {
      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.companyLL;
      LinearLayout companyLL = rootView.findViewById(id);
      if (companyLL == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.default_31_address;
      TextView default31Address = rootView.findViewById(id);
      if (default31Address == null) {
        break missingId;
      }

      // Casts the root after company, companyLL, date and default_31_address are found. A root of
      // another class throws ClassCastException here.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.item_31_img;
      ImageView item31Img = rootView.findViewById(id);
      if (item31Img == null) {
        break missingId;
      }

      id = R.id.linear_31;
      LinearLayout linear31 = rootView.findViewById(id);
      if (linear31 == null) {
        break missingId;
      }

      id = R.id.linear_31_top;
      LinearLayout linear31Top = rootView.findViewById(id);
      if (linear31Top == null) {
        break missingId;
      }

      id = R.id.recycler_31;
      RecyclerView recycler31 = rootView.findViewById(id);
      if (recycler31 == null) {
        break missingId;
      }

      // The time, title and water_image_vip ids are also used by other template layouts. The
      // search is limited to this root, so only this layout's views are returned.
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

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate31Binding((LinearLayout) rootView, company, companyLL, date,
          default31Address, group, item31Img, linear31, linear31Top, recycler31, time, title,
          waterImageVip);
    }
    // Only reached through a break. getResourceName converts the integer id into readable form for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
