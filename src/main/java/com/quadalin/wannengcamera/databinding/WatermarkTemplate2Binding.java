/*
 * Wraps the watermark_template_2 layout in typed fields. inflate creates the tree, and bind finds
 * eleven views by id under the root. bind then hands them, with the root, to the private
 * constructor, or throws with the name of the first id it could not find. The root LinearLayout is
 * kept both as rootView and as group.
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

public final class WatermarkTemplate2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView contact;

  @NonNull
  public final LinearLayout g1;

  @NonNull
  public final LinearLayout gAddress;

  @NonNull
  public final LinearLayout gTime;

  /**
   * Holds the root, not a child: bind assigns the same LinearLayout to this field and to rootView.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final AppCompatImageView img2Address;

  @NonNull
  public final AppCompatImageView img2Time;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView waterImageVip;

  /**
   * Reached only from bind, once all eleven lookups are non-null. It stores references and does no
   * further checking.
   */
  private WatermarkTemplate2Binding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView contact, @NonNull LinearLayout g1, @NonNull LinearLayout gAddress,
      @NonNull LinearLayout gTime, @NonNull LinearLayout group,
      @NonNull AppCompatImageView img2Address, @NonNull AppCompatImageView img2Time,
      @NonNull TextView remark, @NonNull TextView time, @NonNull TextView title,
      @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.address = address;
    this.contact = contact;
    this.g1 = g1;
    this.gAddress = gAddress;
    this.gTime = gTime;
    this.group = group;
    this.img2Address = img2Address;
    this.img2Time = img2Time;
    this.remark = remark;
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
  public static WatermarkTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so the parent passed here
    // only supplies layout params. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.watermark_template_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each findViewById, so after a break it still names the missing view.
    // address is checked first and water_image_vip last, and the earliest absent one is reported.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.g_1;
      LinearLayout g1 = rootView.findViewById(id);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.g_address;
      LinearLayout gAddress = rootView.findViewById(id);
      if (gAddress == null) {
        break missingId;
      }

      id = R.id.g_time;
      LinearLayout gTime = rootView.findViewById(id);
      if (gTime == null) {
        break missingId;
      }

      // The cast comes after the five lookups above. A non-LinearLayout root with one of those
      // five missing throws the NullPointerException below; with all five present it throws
      // ClassCastException here.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.img_2_address;
      AppCompatImageView img2Address = rootView.findViewById(id);
      if (img2Address == null) {
        break missingId;
      }

      id = R.id.img_2_time;
      AppCompatImageView img2Time = rootView.findViewById(id);
      if (img2Time == null) {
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

      // findViewById searches only this root and its descendants, so the same id name in other
      // template layouts does not interfere.
      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate2Binding((LinearLayout) rootView, address, contact, g1, gAddress,
          gTime, group, img2Address, img2Time, remark, time, title, waterImageVip);
    }
    // Runs only after a break. getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
