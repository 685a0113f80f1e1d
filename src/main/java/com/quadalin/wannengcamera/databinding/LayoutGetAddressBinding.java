/*
 * Binds a layout whose root is a RelativeLayout and exposes that root again as getAddress,
 * alongside one TextView found by ID. Inflation flows into bind, which casts the root, looks up
 * the text view and throws a NullPointerException naming the ID if it is missing.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class LayoutGetAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout getAddress;

  @NonNull
  public final TextView openGps;

  private LayoutGetAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout getAddress, @NonNull TextView openGps) {
    this.rootView = rootView;
    this.getAddress = getAddress;
    this.openGps = openGps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so the parent is used only for layout parameters unless
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_get_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetAddressBinding bind(@NonNull View rootView) {
    // getAddress and rootView end up as the same object; this cast fails first if the root is not
    // a RelativeLayout.
    RelativeLayout getAddress = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.open_gps;
      TextView openGps = rootView.findViewById(id);
      if (openGps == null) {
        break missingId;
      }

      return new LayoutGetAddressBinding((RelativeLayout) rootView, getAddress, openGps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
