/*
 * Keeps direct references to the small watermark_template_47 layout: a RecyclerView, a title text
 * view and an image view under a LinearLayout root. The inflate overloads build the tree and pass
 * the root to bind. bind finds the three children by ID and passes them, with the root as group,
 * to the private constructor, or throws if any is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class WatermarkTemplate47Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final RecyclerView recycler47;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate47Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull RecyclerView recycler47, @NonNull TextView title, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.recycler47 = recycler47;
    this.title = title;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate47Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate47Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. When attachToParent is true, the root
    // is added to the parent here by hand.
    View root = inflater.inflate(R.layout.watermark_template_47, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate47Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup. A non-LinearLayout root therefore fails with
      // ClassCastException before any ID is checked.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.recycler_47;
      // id is assigned before each lookup and before every break, so the error path always reports
      // the view that was not found. If title is missing, id equals R.id.title.
      RecyclerView recycler47 = rootView.findViewById(id);
      if (recycler47 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate47Binding((LinearLayout) rootView, group, recycler47, title,
          waterImageVip);
    }
    // The missing numeric ID is resolved to its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
