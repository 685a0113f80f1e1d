/*
 * Gives typed access to the four TextViews of the watermark_default_14 layout under a LinearLayout
 * root. inflate creates the tree and passes its root to bind. bind checks the address, La, Lo and
 * time IDs in that order, throws with the name of the first missing one, and otherwise builds the
 * binding. All fields are final, so a binding keeps the same views for its lifetime.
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

public final class WatermarkDefault14Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView default14Address;

  @NonNull
  public final TextView default14La;

  @NonNull
  public final TextView default14Lo;

  @NonNull
  public final TextView default14Time;

  private WatermarkDefault14Binding(@NonNull LinearLayout rootView,
      @NonNull TextView default14Address, @NonNull TextView default14La,
      @NonNull TextView default14Lo, @NonNull TextView default14Time) {
    this.rootView = rootView;
    this.default14Address = default14Address;
    this.default14La = default14La;
    this.default14Lo = default14Lo;
    this.default14Time = default14Time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkDefault14Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkDefault14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects. Attaching
    // happens separately, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.watermark_default_14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkDefault14Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id already
    // holding the ID that returned null.
    missingId: {
      id = R.id.default_14_address;
      TextView default14Address = rootView.findViewById(id);
      if (default14Address == null) {
        break missingId;
      }

      id = R.id.default_14_la;
      TextView default14La = rootView.findViewById(id);
      if (default14La == null) {
        break missingId;
      }

      id = R.id.default_14_lo;
      TextView default14Lo = rootView.findViewById(id);
      if (default14Lo == null) {
        break missingId;
      }

      id = R.id.default_14_time;
      TextView default14Time = rootView.findViewById(id);
      if (default14Time == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new WatermarkDefault14Binding((LinearLayout) rootView, default14Address, default14La,
          default14Lo, default14Time);
    }
    // Example: if default_14_la is absent, only default_14_address has been found, and the
    // exception names default_14_la. default_14_lo and default_14_time are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
