/*
 * Holds references to the six TextViews of the watermark_default_103 layout, whose root is a
 * LinearLayout. inflate turns the layout resource into views and then calls bind. bind finds each
 * TextView by ID, stops at the first one that is absent, and throws with that ID's resource name;
 * otherwise it passes all six to the private constructor. A binding object therefore only exists
 * when the whole set of views is present.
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

public final class WatermarkDefault103Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView default103Address;

  @NonNull
  public final TextView default103Time;

  @NonNull
  public final TextView default103Title;

  @NonNull
  public final TextView default103Title1;

  @NonNull
  public final TextView default103Title2;

  @NonNull
  public final TextView default103Title3;

  private WatermarkDefault103Binding(@NonNull LinearLayout rootView,
      @NonNull TextView default103Address, @NonNull TextView default103Time,
      @NonNull TextView default103Title, @NonNull TextView default103Title1,
      @NonNull TextView default103Title2, @NonNull TextView default103Title3) {
    this.rootView = rootView;
    this.default103Address = default103Address;
    this.default103Time = default103Time;
    this.default103Title = default103Title;
    this.default103Title1 = default103Title1;
    this.default103Title2 = default103Title2;
    this.default103Title3 = default103Title3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkDefault103Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkDefault103Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater itself. The optional addView afterwards keeps
    // the returned root equal to the layout's root, which bind requires; parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.watermark_default_103, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkDefault103Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of the block leaves id naming the
    // view that was not found. Lookups run from address through title3, and later IDs are not
    // checked after a miss.
    missingId: {
      id = R.id.default_103_address;
      TextView default103Address = rootView.findViewById(id);
      if (default103Address == null) {
        break missingId;
      }

      id = R.id.default_103_time;
      TextView default103Time = rootView.findViewById(id);
      if (default103Time == null) {
        break missingId;
      }

      id = R.id.default_103_title;
      TextView default103Title = rootView.findViewById(id);
      if (default103Title == null) {
        break missingId;
      }

      // The three numbered titles are required separately; a layout variant lacking any one of
      // them makes bind throw even if the others exist.
      id = R.id.default_103_title1;
      TextView default103Title1 = rootView.findViewById(id);
      if (default103Title1 == null) {
        break missingId;
      }

      id = R.id.default_103_title2;
      TextView default103Title2 = rootView.findViewById(id);
      if (default103Title2 == null) {
        break missingId;
      }

      id = R.id.default_103_title3;
      TextView default103Title3 = rootView.findViewById(id);
      if (default103Title3 == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded. The cast fails with ClassCastException
      // if the supplied root is not a LinearLayout.
      return new WatermarkDefault103Binding((LinearLayout) rootView, default103Address,
          default103Time, default103Title, default103Title1, default103Title2, default103Title3);
    }
    // Example: with default_103_address and default_103_time present but default_103_title
    // missing, the exception names the default_103_title resource, and the three numbered titles
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
