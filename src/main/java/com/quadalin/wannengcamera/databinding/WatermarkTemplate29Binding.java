/*
 * Binds the watermark_template_29 layout to the RecyclerView and ImageView found under it by id,
 * and also exposes its LinearLayout root as group. inflate builds the tree and defers to bind,
 * which throws naming the first absent id.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class WatermarkTemplate29Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final RecyclerView recycler29;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate29Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull RecyclerView recycler29, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.recycler29 = recycler29;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate29Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate29Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the parent only shapes layout params. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.watermark_template_29, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate29Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast is done before any lookup here. A root that is not a LinearLayout therefore fails
      // with ClassCastException even when both ids exist.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.recycler_29;
      RecyclerView recycler29 = rootView.findViewById(id);
      if (recycler29 == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate29Binding((LinearLayout) rootView, group, recycler29,
          waterImageVip);
    }
    // id holds recycler_29 or water_image_vip, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
