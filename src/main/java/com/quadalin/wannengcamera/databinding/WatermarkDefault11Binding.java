/*
 * Binds the watermark_default_11 layout: a LinearLayout root with two nested LinearLayouts, two
 * GradientStrokeTextViews, an ImageView and three TextViews. inflate turns the layout resource
 * into views and hands the root to bind. bind resolves the eight children one by one, and an
 * absent ID ends the search with an exception naming that ID. Otherwise all eight are passed to
 * the private constructor, so every public field is set and final once a binding exists.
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
import com.quadalin.wannengcamera.weight.GradientStrokeTextView;

public final class WatermarkDefault11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout default115Linear;

  /**
   * Typed as the custom GradientStrokeTextView, so the view under this ID must be that class or a
   * subclass of it.
   */
  @NonNull
  public final GradientStrokeTextView default115Time;

  @NonNull
  public final TextView default11Address;

  @NonNull
  public final ImageView default11Img;

  @NonNull
  public final LinearLayout default11Linear;

  @NonNull
  public final TextView default11Lola;

  @NonNull
  public final GradientStrokeTextView default11Time;

  @NonNull
  public final TextView default11Weather;

  private WatermarkDefault11Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout default115Linear, @NonNull GradientStrokeTextView default115Time,
      @NonNull TextView default11Address, @NonNull ImageView default11Img,
      @NonNull LinearLayout default11Linear, @NonNull TextView default11Lola,
      @NonNull GradientStrokeTextView default11Time, @NonNull TextView default11Weather) {
    this.rootView = rootView;
    this.default115Linear = default115Linear;
    this.default115Time = default115Time;
    this.default11Address = default11Address;
    this.default11Img = default11Img;
    this.default11Linear = default11Linear;
    this.default11Lola = default11Lola;
    this.default11Time = default11Time;
    this.default11Weather = default11Weather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkDefault11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkDefault11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; an optional addView follows, so bind always
    // sees the layout's root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.watermark_default_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkDefault11Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, beginning with the default115 IDs and then the default11 IDs.
    // Each one sets id first, so a break leaves id naming the view that was absent.
    missingId: {
      id = R.id.default115_linear;
      LinearLayout default115Linear = rootView.findViewById(id);
      if (default115Linear == null) {
        break missingId;
      }

      id = R.id.default115_time;
      // The assignment casts findViewById's generic result, so a plain TextView under
      // default115_time throws ClassCastException here rather than returning null and reaching the
      // missing-ID message.
      GradientStrokeTextView default115Time = rootView.findViewById(id);
      if (default115Time == null) {
        break missingId;
      }

      id = R.id.default11_address;
      TextView default11Address = rootView.findViewById(id);
      if (default11Address == null) {
        break missingId;
      }

      id = R.id.default11_img;
      ImageView default11Img = rootView.findViewById(id);
      if (default11Img == null) {
        break missingId;
      }

      id = R.id.default11_linear;
      LinearLayout default11Linear = rootView.findViewById(id);
      if (default11Linear == null) {
        break missingId;
      }

      id = R.id.default11_lola;
      TextView default11Lola = rootView.findViewById(id);
      if (default11Lola == null) {
        break missingId;
      }

      id = R.id.default11_time;
      // Same typed lookup as default115_time; both time fields require a GradientStrokeTextView.
      GradientStrokeTextView default11Time = rootView.findViewById(id);
      if (default11Time == null) {
        break missingId;
      }

      id = R.id.default11_weather;
      TextView default11Weather = rootView.findViewById(id);
      if (default11Weather == null) {
        break missingId;
      }

      // All eight children were found. The root cast throws ClassCastException if bind received a
      // view other than a LinearLayout.
      return new WatermarkDefault11Binding((LinearLayout) rootView, default115Linear,
          default115Time, default11Address, default11Img, default11Linear, default11Lola,
          default11Time, default11Weather);
    }
    // Example: if default11_img is missing, the three earlier lookups succeed and the message
    // names default11_img. default11_linear and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
