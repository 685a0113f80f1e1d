/*
 * Keeps direct references to the views of the watermark_template_43 layout, so callers can set
 * text and images without looking views up again. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds eight child views by ID, reuses the root as group, and hands
 * all of them to the private constructor. An instance is returned only after every lookup
 * succeeds, so each public field is non-null; if an ID is absent, bind throws instead. rootView
 * and group hold the same LinearLayout.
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

public final class WatermarkTemplate43Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView item43Img;

  @NonNull
  public final View line43;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final LinearLayout timeLL;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate43Binding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView date, @NonNull LinearLayout group, @NonNull ImageView item43Img,
      @NonNull View line43, @NonNull TextView time1, @NonNull TextView time2,
      @NonNull LinearLayout timeLL, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.address = address;
    this.date = date;
    this.group = group;
    this.item43Img = item43Img;
    this.line43 = line43;
    this.time1 = time1;
    this.time2 = time2;
    this.timeLL = timeLL;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate43Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout attributes take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate43Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand on the next lines, so bind always gets the layout root and never
    // the parent.
    View root = inflater.inflate(R.layout.watermark_template_43, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate43Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the error path while id still holds the ID
    // that was not found. For example, if address is found but R.id.date is absent, id equals
    // R.id.date when the exception is built.
    missingId: {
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

      // The root itself serves as group. This cast, like the one in the constructor call, throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.item_43_img;
      ImageView item43Img = rootView.findViewById(id);
      if (item43Img == null) {
        break missingId;
      }

      id = R.id.line_43;
      View line43 = rootView.findViewById(id);
      if (line43 == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = rootView.findViewById(id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = rootView.findViewById(id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.timeLL;
      LinearLayout timeLL = rootView.findViewById(id);
      if (timeLL == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate43Binding((LinearLayout) rootView, address, date, group,
          item43Img, line43, time1, time2, timeLL, waterImageVip);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
