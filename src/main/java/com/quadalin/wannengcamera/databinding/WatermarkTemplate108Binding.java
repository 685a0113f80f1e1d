/*
 * Binds the views of R.layout.watermark_template_108 to typed final fields, so callers can reach
 * them without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up each required child by id and builds the instance only when every one is found;
 * otherwise it throws, naming the first absent id. Each field is set once in the private
 * constructor and does not change afterwards.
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
import com.quadalin.wannengcamera.weight.StrokeTextView;

/**
 * Holds one reference per required view in the layout; instances come only from bind, because the
 * constructor is private.
 */
public final class WatermarkTemplate108Binding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView img1081;

  @NonNull
  public final ImageView img1082;

  @NonNull
  public final LinearLayout linearCode;

  /**
   * Kept as a plain View, so bind applies no cast and any view class with this id is accepted.
   */
  @NonNull
  public final View view108;

  @NonNull
  public final TextView water108Address;

  /**
   * Typed as StrokeTextView, so the view with this id must be that class or a subclass, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView water108Date;

  @NonNull
  public final ImageView water108Default;

  @NonNull
  public final TextView water108Lola;

  @NonNull
  public final ImageView water108Qrcode;

  @NonNull
  public final StrokeTextView water108Time1;

  @NonNull
  public final StrokeTextView water108Time2;

  @NonNull
  public final StrokeTextView water108Time3;

  @NonNull
  public final StrokeTextView water108Time4;

  @NonNull
  public final TextView water108Weather;

  @NonNull
  public final TextView water108Week;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate108Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull ImageView img1081, @NonNull ImageView img1082, @NonNull LinearLayout linearCode,
      @NonNull View view108, @NonNull TextView water108Address,
      @NonNull StrokeTextView water108Date, @NonNull ImageView water108Default,
      @NonNull TextView water108Lola, @NonNull ImageView water108Qrcode,
      @NonNull StrokeTextView water108Time1, @NonNull StrokeTextView water108Time2,
      @NonNull StrokeTextView water108Time3, @NonNull StrokeTextView water108Time4,
      @NonNull TextView water108Weather, @NonNull TextView water108Week,
      @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.img1081 = img1081;
    this.img1082 = img1082;
    this.linearCode = linearCode;
    this.view108 = view108;
    this.water108Address = water108Address;
    this.water108Date = water108Date;
    this.water108Default = water108Default;
    this.water108Lola = water108Lola;
    this.water108Qrcode = water108Qrcode;
    this.water108Time1 = water108Time1;
    this.water108Time2 = water108Time2;
    this.water108Time3 = water108Time3;
    this.water108Time4 = water108Time4;
    this.water108Weather = water108Weather;
    this.water108Week = water108Week;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate108Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate108Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so the returned view
    // is the layout's own root and not the parent; a non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.watermark_template_108, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate108Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all lookups succeeded.
    missingId: {
      // The root itself must be a LinearLayout; any other root class fails this cast with
      // ClassCastException before any id is checked.
      LinearLayout group = (LinearLayout) rootView;
      id = R.id.img_108_1;
      // findViewById searches the root and its descendants; the cast throws ClassCastException if
      // the view with this id is not an ImageView.
      ImageView img1081 = (ImageView) rootView.findViewById(id);
      if (img1081 == null) {
        break missingId;
      }

      id = R.id.img_108_2;
      ImageView img1082 = (ImageView) rootView.findViewById(id);
      if (img1082 == null) {
        break missingId;
      }

      id = R.id.linear_code;
      LinearLayout linearCode = (LinearLayout) rootView.findViewById(id);
      if (linearCode == null) {
        break missingId;
      }

      id = R.id.view_108;
      View view108 = rootView.findViewById(id);
      if (view108 == null) {
        break missingId;
      }

      id = R.id.water_108_address;
      TextView water108Address = (TextView) rootView.findViewById(id);
      if (water108Address == null) {
        break missingId;
      }

      id = R.id.water_108_date;
      StrokeTextView water108Date = (StrokeTextView) rootView.findViewById(id);
      if (water108Date == null) {
        break missingId;
      }

      id = R.id.water_108_default;
      ImageView water108Default = (ImageView) rootView.findViewById(id);
      if (water108Default == null) {
        break missingId;
      }

      id = R.id.water_108_lola;
      TextView water108Lola = (TextView) rootView.findViewById(id);
      if (water108Lola == null) {
        break missingId;
      }

      id = R.id.water_108_qrcode;
      ImageView water108Qrcode = (ImageView) rootView.findViewById(id);
      if (water108Qrcode == null) {
        break missingId;
      }

      id = R.id.water_108_time1;
      StrokeTextView water108Time1 = (StrokeTextView) rootView.findViewById(id);
      if (water108Time1 == null) {
        break missingId;
      }

      id = R.id.water_108_time2;
      StrokeTextView water108Time2 = (StrokeTextView) rootView.findViewById(id);
      if (water108Time2 == null) {
        break missingId;
      }

      id = R.id.water_108_time3;
      StrokeTextView water108Time3 = (StrokeTextView) rootView.findViewById(id);
      if (water108Time3 == null) {
        break missingId;
      }

      id = R.id.water_108_time4;
      StrokeTextView water108Time4 = (StrokeTextView) rootView.findViewById(id);
      if (water108Time4 == null) {
        break missingId;
      }

      id = R.id.water_108_weather;
      TextView water108Weather = (TextView) rootView.findViewById(id);
      if (water108Weather == null) {
        break missingId;
      }

      id = R.id.water_108_week;
      TextView water108Week = (TextView) rootView.findViewById(id);
      if (water108Week == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = (ImageView) rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, which yields the same object as group.
      return new WatermarkTemplate108Binding((LinearLayout) rootView, group, img1081, img1082,
          linearCode, view108, water108Address, water108Date, water108Default, water108Lola,
          water108Qrcode, water108Time1, water108Time2, water108Time3, water108Time4, water108Weather,
          water108Week, waterImageVip);
    }
    // For example, if every lookup up to water_108_date succeeded and that one returned null, id
    // still holds R.id.water_108_date, and getResourceName returns it in the form
    // package:id/water_108_date.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended,
    // instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
