/*
 * Binds the LinearLayout root and three required children of R.layout.watermark_template_109 to
 * final fields. The inflate overloads inflate the layout and hand the root to bind. bind checks
 * the ids in a fixed order and either builds the binding or throws, naming the first id it could
 * not find.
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

public final class WatermarkTemplate109Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final TextView water109Time;

  @NonNull
  public final TextView water109Title;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate109Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull TextView water109Time, @NonNull TextView water109Title,
      @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.water109Time = water109Time;
    this.water109Title = water109Title;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate109Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate109Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watermark_template_109, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate109Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout group = (LinearLayout) rootView;
      // id is set before each lookup, so a break leaves it at the failing id; the order is time,
      // then title, then vip, so if both time and title are absent, water_109_time is the one
      // reported.
      id = R.id.water_109_time;
      TextView water109Time = (TextView) rootView.findViewById(id);
      if (water109Time == null) {
        break missingId;
      }

      id = R.id.water_109_title;
      TextView water109Title = (TextView) rootView.findViewById(id);
      if (water109Title == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = (ImageView) rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate109Binding((LinearLayout) rootView, group, water109Time,
          water109Title, waterImageVip);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
