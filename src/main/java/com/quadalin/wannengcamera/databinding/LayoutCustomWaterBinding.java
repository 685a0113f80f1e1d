/*
 * Wraps a view tree whose root is a LinearLayout and exposes six of its descendants as typed
 * fields, each looked up once by resource ID. Callers either inflate the layout through one of the
 * inflate overloads, which delegate to bind, or call bind directly on a view they already hold.
 * Every path ends in bind, and bind is the only caller of the private constructor, so every
 * instance has all fields set. getRoot returns the root for use with setContentView or addView.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.OutLineView;

public final class LayoutCustomWaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWater;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlWater;

  @NonNull
  public final ImageView waterBg;

  @NonNull
  public final OutLineView waterBrand;

  @NonNull
  public final RelativeLayout weatherLL;

  private LayoutCustomWaterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWater,
      @NonNull RelativeLayout rlVideo, @NonNull RelativeLayout rlWater,
      @NonNull ImageView waterBg, @NonNull OutLineView waterBrand,
      @NonNull RelativeLayout weatherLL) {
    this.rootView = rootView;
    this.imgWater = imgWater;
    this.rlVideo = rlVideo;
    this.rlWater = rlWater;
    this.waterBg = waterBg;
    this.waterBrand = waterBrand;
    this.weatherLL = weatherLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutCustomWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout parameters for the root
    // from that parent, while the attach step is left to the explicit addView below; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_custom_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomWaterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and the lookups stop at the first miss, so
    // when a break leaves this block, id names the first view not found.
    missingId: {
      id = R.id.img_water;
      ImageView imgWater = rootView.findViewById(id);
      if (imgWater == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_water;
      RelativeLayout rlWater = rootView.findViewById(id);
      if (rlWater == null) {
        break missingId;
      }

      id = R.id.water_bg;
      ImageView waterBg = rootView.findViewById(id);
      if (waterBg == null) {
        break missingId;
      }

      id = R.id.water_brand;
      OutLineView waterBrand = rootView.findViewById(id);
      if (waterBrand == null) {
        break missingId;
      }

      id = R.id.weatherLL;
      RelativeLayout weatherLL = rootView.findViewById(id);
      if (weatherLL == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new LayoutCustomWaterBinding((LinearLayout) rootView, imgWater, rlVideo, rlWater,
          waterBg, waterBrand, weatherLL);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
