/*
 * Ties the views of the watermark_template_13_1 layout to final fields, so callers can fill in
 * text and images without searching the tree. Both inflate overloads build that layout and pass
 * its root to bind. Bind finds each required child by ID and constructs the binding only when none
 * is missing. The root must be a LinearLayout and is exposed both through getRoot and as the group
 * field. A binding is fixed at construction, so it keeps referring to the tree it was built from.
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

public final class WatermarkTemplate131Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView item13Address;

  @NonNull
  public final TextView item13Title;

  @NonNull
  public final LinearLayout linear13;

  @NonNull
  public final TextView time;

  @NonNull
  public final View viewDivision;

  @NonNull
  public final ImageView waterImageVip;

  @NonNull
  public final TextView weekAndWeather;

  /**
   * Private, so every instance comes through bind with all views already checked for null.
   */
  private WatermarkTemplate131Binding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView date, @NonNull LinearLayout group, @NonNull ImageView item13Address,
      @NonNull TextView item13Title, @NonNull LinearLayout linear13, @NonNull TextView time,
      @NonNull View viewDivision, @NonNull ImageView waterImageVip,
      @NonNull TextView weekAndWeather) {
    this.rootView = rootView;
    this.address = address;
    this.date = date;
    this.group = group;
    this.item13Address = item13Address;
    this.item13Title = item13Title;
    this.linear13 = linear13;
    this.time = time;
    this.viewDivision = viewDivision;
    this.waterImageVip = waterImageVip;
    this.weekAndWeather = weekAndWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate131Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate131Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root, not parent, which is what bind
    // expects. Attaching is left to addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.watermark_template_13_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate131Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookups go in field order and stop at the first null one. Views after it are never
      // searched, and only its ID is reported.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // Cast rather than looked up. A non-LinearLayout root throws ClassCastException here, but
      // only after address and date are found.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.item_13_address;
      ImageView item13Address = rootView.findViewById(id);
      if (item13Address == null) {
        break missingId;
      }

      id = R.id.item_13_title;
      TextView item13Title = rootView.findViewById(id);
      if (item13Title == null) {
        break missingId;
      }

      id = R.id.linear_13;
      LinearLayout linear13 = rootView.findViewById(id);
      if (linear13 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Typed as a plain View, so any view type with this ID satisfies the check.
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

      id = R.id.week_and_weather;
      TextView weekAndWeather = rootView.findViewById(id);
      if (weekAndWeather == null) {
        break missingId;
      }

      // The second cast yields the same root instance that group already holds.
      return new WatermarkTemplate131Binding((LinearLayout) rootView, address, date, group,
          item13Address, item13Title, linear13, time, viewDivision, waterImageVip, weekAndWeather);
    }
    // Example: if only week_and_weather is missing, the eight earlier lookups succeed and id is
    // left at R.id.week_and_weather. The call then converts it to its package:id/week_and_weather
    // style name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
