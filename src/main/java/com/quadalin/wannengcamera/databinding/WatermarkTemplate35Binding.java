/*
 * Binds the views of the watermark_template_35 layout, an image, a RecyclerView and a second
 * image, to final fields. inflate builds the view tree and passes it to bind, which casts the root
 * and then looks up the three children in order. The first child not found ends the lookups with
 * an exception naming its ID; otherwise the private constructor stores all references, and getRoot
 * returns the root.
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

public final class WatermarkTemplate35Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView image35;

  @NonNull
  public final RecyclerView recycler35;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate35Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout group, @NonNull ImageView image35,
      @NonNull RecyclerView recycler35, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.image35 = image35;
    this.recycler35 = recycler35;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate35Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params during inflation; attaching is done only by the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.watermark_template_35, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate35Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before any lookup: a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout group = (LinearLayout) rootView;

      // Lookups run in order, so if image_35 and water_image_vip were both absent only image_35
      // would be reported.
      id = R.id.image_35;
      ImageView image35 = rootView.findViewById(R.id.image_35);
      if (image35 == null) {
        break missingId;
      }

      id = R.id.recycler_35;
      RecyclerView recycler35 = rootView.findViewById(R.id.recycler_35);
      if (recycler35 == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(R.id.water_image_vip);
      if (waterImageVip == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point, so no argument is null.
      return new WatermarkTemplate35Binding((LinearLayout) rootView, group, image35, recycler35,
          waterImageVip);
    }
    // Converts the recorded ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
