/*
 * Gives typed access to the views of the watermark_template_13 layout: the LinearLayout root,
 * exposed both through getRoot and as group, and eleven child views found by ID. Either inflate
 * overload builds the view tree and passes its root to bind. bind performs every lookup once and
 * stores the results in final fields, so later access does no searching. bind fails fast: a root
 * that is not a LinearLayout throws ClassCastException, and the first absent ID, in the order
 * checked, throws NullPointerException.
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

public final class WatermarkTemplate13Binding implements ViewBinding {
  /**
   * Same object as group, typed as LinearLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView date;

  /**
   * Not looked up by ID: bind assigns the root itself here, so group and getRoot() always refer to
   * one view.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final OutLineView imageView;

  @NonNull
  public final RecyclerView recycler13;

  @NonNull
  public final TextView time;

  @NonNull
  public final View viewDivision;

  @NonNull
  public final ImageView waterImageVip;

  @NonNull
  public final TextView weather;

  @NonNull
  public final TextView weatherStyle;

  @NonNull
  public final TextView week;

  private WatermarkTemplate13Binding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView colorText, @NonNull TextView date, @NonNull LinearLayout group,
      @NonNull OutLineView imageView, @NonNull RecyclerView recycler13, @NonNull TextView time,
      @NonNull View viewDivision, @NonNull ImageView waterImageVip, @NonNull TextView weather,
      @NonNull TextView weatherStyle, @NonNull TextView week) {
    this.rootView = rootView;
    this.address = address;
    this.colorText = colorText;
    this.date = date;
    this.group = group;
    this.imageView = imageView;
    this.recycler13 = recycler13;
    this.time = time;
    this.viewDivision = viewDivision;
    this.waterImageVip = waterImageVip;
    this.weather = weather;
    this.weatherStyle = weatherStyle;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate13Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its layout_* attributes get no
    // parent-specific LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to the parent from the
    // root's attributes without attaching it; attaching happens explicitly below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.watermark_template_13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate13Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of the labeled block it
    // identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.color_text;
      TextView colorText = rootView.findViewById(id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // A cast, not a lookup. It runs after the first three checks, so a missing address,
      // color_text or date is reported before a wrong root type.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.image_view;
      OutLineView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_13;
      RecyclerView recycler13 = rootView.findViewById(id);
      if (recycler13 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_division;
      View viewDivision = rootView.findViewById(id);
      if (viewDivision == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = rootView.findViewById(id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.weather_style;
      TextView weatherStyle = rootView.findViewById(id);
      if (weatherStyle == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new WatermarkTemplate13Binding((LinearLayout) rootView, address, colorText, date,
          group, imageView, recycler13, time, viewDivision, waterImageVip, weather, weatherStyle,
          week);
    }
    // The name has the form "package:id/entry", e.g. "com.quadalin.wannengcamera:id/address", so
    // the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
