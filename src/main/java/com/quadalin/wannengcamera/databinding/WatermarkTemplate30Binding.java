/*
 * Binds the watermark_template_30 layout. inflate creates it, and bind collects nine child views
 * by id, including a TimeIndicator30, then passes them with the root to the private constructor.
 * The root must be a LinearLayout because it is also published as group. A missing id ends in a
 * NullPointerException that names it.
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
import com.quadalin.wannengcamera.weight.TimeIndicator30;

public final class WatermarkTemplate30Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressLL;

  /**
   * Same object as rootView; bind never looks it up by id.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView img30Address;

  @NonNull
  public final ImageView img30End;

  @NonNull
  public final ImageView img30Start;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout remarkLL;

  @NonNull
  public final TimeIndicator30 timeIndicator;

  @NonNull
  public final ImageView waterImageVip;

  /**
   * Only bind calls this, and only when every lookup succeeded, so no field is null.
   */
  private WatermarkTemplate30Binding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressLL, @NonNull LinearLayout group,
      @NonNull ImageView img30Address, @NonNull ImageView img30End, @NonNull ImageView img30Start,
      @NonNull TextView remark, @NonNull LinearLayout remarkLL,
      @NonNull TimeIndicator30 timeIndicator, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.address = address;
    this.addressLL = addressLL;
    this.group = group;
    this.img30Address = img30Address;
    this.img30End = img30End;
    this.img30Start = img30Start;
    this.remark = remark;
    this.remarkLL = remarkLL;
    this.timeIndicator = timeIndicator;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate30Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches the root; addView does
    // that. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.watermark_template_30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate30Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, with id set just before each, so the break leaves id at the
    // first missing view. For example, with address present and addressLL absent, addressLL is
    // named.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressLL;
      LinearLayout addressLL = rootView.findViewById(id);
      if (addressLL == null) {
        break missingId;
      }

      // The cast runs after address and addressLL are found. Any other root type then throws
      // ClassCastException instead of the missing-id error.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.img_30_address;
      ImageView img30Address = rootView.findViewById(id);
      if (img30Address == null) {
        break missingId;
      }

      id = R.id.img_30_end;
      ImageView img30End = rootView.findViewById(id);
      if (img30End == null) {
        break missingId;
      }

      id = R.id.img_30_start;
      ImageView img30Start = rootView.findViewById(id);
      if (img30Start == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remarkLL;
      LinearLayout remarkLL = rootView.findViewById(id);
      if (remarkLL == null) {
        break missingId;
      }

      id = R.id.timeIndicator;
      // findViewById's generic result is cast to TimeIndicator30 on assignment. A view with this
      // id but a different class therefore throws ClassCastException rather than breaking out.
      TimeIndicator30 timeIndicator = rootView.findViewById(id);
      if (timeIndicator == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate30Binding((LinearLayout) rootView, address, addressLL, group,
          img30Address, img30End, img30Start, remark, remarkLL, timeIndicator, waterImageVip);
    }
    // Only reached by a break. The resource name of the stored id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
