/*
 * Binds the watermark_default_110 layout, a LinearLayout root holding three TextViews and a nested
 * LinearLayout. inflate creates the tree and forwards its root to bind, which looks up the four
 * children in a fixed order. bind throws on the first child it cannot find and otherwise stores
 * all four in final fields through the private constructor.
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

public final class WatermarkDefault110Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView default110Address;

  @NonNull
  public final TextView default110Hb;

  @NonNull
  public final TextView default110Time;

  /**
   * This field is a LinearLayout inside the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout linear110Width;

  private WatermarkDefault110Binding(@NonNull LinearLayout rootView,
      @NonNull TextView default110Address, @NonNull TextView default110Hb,
      @NonNull TextView default110Time, @NonNull LinearLayout linear110Width) {
    this.rootView = rootView;
    this.default110Address = default110Address;
    this.default110Hb = default110Hb;
    this.default110Time = default110Time;
    this.linear110Width = linear110Width;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkDefault110Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkDefault110Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the returned root is always the
    // layout's own. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.watermark_default_110, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkDefault110Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID of the current lookup, so after a break it still identifies the view that
    // was missing.
    missingId: {
      id = R.id.default_110_address;
      TextView default110Address = rootView.findViewById(id);
      if (default110Address == null) {
        break missingId;
      }

      id = R.id.default_110_hb;
      TextView default110Hb = rootView.findViewById(id);
      if (default110Hb == null) {
        break missingId;
      }

      id = R.id.default_110_time;
      TextView default110Time = rootView.findViewById(id);
      if (default110Time == null) {
        break missingId;
      }

      id = R.id.linear_110_width;
      // findViewById's generic return is cast to LinearLayout on assignment, so a different view
      // type under this ID throws ClassCastException instead of yielding null.
      LinearLayout linear110Width = rootView.findViewById(id);
      if (linear110Width == null) {
        break missingId;
      }

      return new WatermarkDefault110Binding((LinearLayout) rootView, default110Address,
          default110Hb, default110Time, linear110Width);
    }
    // Example: if linear_110_width is the only absent view, the first three lookups pass and the
    // message names linear_110_width.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
