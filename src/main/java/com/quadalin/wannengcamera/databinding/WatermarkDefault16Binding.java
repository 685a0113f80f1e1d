/*
 * Binds the watermark_default_16 layout, a LinearLayout root with four TextViews and two plain
 * Views. inflate builds the tree and calls bind with its root. bind looks up the six children in a
 * fixed order, throws naming the first ID it cannot find, and otherwise stores all six in final
 * fields.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class WatermarkDefault16Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView default16Address;

  @NonNull
  public final TextView default16Custom;

  @NonNull
  public final TextView default16Lola;

  @NonNull
  public final TextView default16Time;

  /**
   * Typed as plain View, so any widget class under default_16_view1 satisfies the lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View default16View1;

  @NonNull
  public final View default16View2;

  private WatermarkDefault16Binding(@NonNull LinearLayout rootView,
      @NonNull TextView default16Address, @NonNull TextView default16Custom,
      @NonNull TextView default16Lola, @NonNull TextView default16Time,
      @NonNull View default16View1, @NonNull View default16View2) {
    this.rootView = rootView;
    this.default16Address = default16Address;
    this.default16Custom = default16Custom;
    this.default16Lola = default16Lola;
    this.default16Time = default16Time;
    this.default16View1 = default16View1;
    this.default16View2 = default16View2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkDefault16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkDefault16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards only on request, so bind always gets
    // the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.watermark_default_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkDefault16Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view and skips every later lookup.
    missingId: {
      id = R.id.default_16_address;
      TextView default16Address = rootView.findViewById(id);
      if (default16Address == null) {
        break missingId;
      }

      id = R.id.default_16_custom;
      TextView default16Custom = rootView.findViewById(id);
      if (default16Custom == null) {
        break missingId;
      }

      id = R.id.default_16_lola;
      TextView default16Lola = rootView.findViewById(id);
      if (default16Lola == null) {
        break missingId;
      }

      id = R.id.default_16_time;
      TextView default16Time = rootView.findViewById(id);
      if (default16Time == null) {
        break missingId;
      }

      id = R.id.default_16_view1;
      // Because the target type is View, no narrowing cast happens here, unlike the TextView
      // lookups above, which throw ClassCastException for other classes.
      View default16View1 = rootView.findViewById(id);
      if (default16View1 == null) {
        break missingId;
      }

      id = R.id.default_16_view2;
      View default16View2 = rootView.findViewById(id);
      if (default16View2 == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new WatermarkDefault16Binding((LinearLayout) rootView, default16Address,
          default16Custom, default16Lola, default16Time, default16View1, default16View2);
    }
    // Example: if default_16_view2 is the only absent ID, the first five lookups pass and the
    // message names default_16_view2 in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
