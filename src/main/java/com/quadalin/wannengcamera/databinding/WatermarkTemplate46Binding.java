/*
 * Keeps direct references to the views of the watermark_template_46 layout: two RecyclerViews, two
 * nested LinearLayouts, two text views and an image view. The inflate overloads build the tree and
 * pass its root to bind. bind finds seven child views by ID, reuses the root as group, and passes
 * all of them to the private constructor. Any missing ID makes bind throw, so every field of a
 * returned binding is non-null. rootView and group point to the same LinearLayout.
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

public final class WatermarkTemplate46Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomRc;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final LinearLayout linear46;

  @NonNull
  public final LinearLayout linear46Width;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final RecyclerView recycler46;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView waterImageVip;

  /**
   * The argument order must match the constructor call in bind. The two RecyclerView parameters
   * and the two LinearLayout parameters could be swapped without a compile error.
   */
  private WatermarkTemplate46Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomRc, @NonNull LinearLayout group, @NonNull LinearLayout linear46,
      @NonNull LinearLayout linear46Width, @NonNull TextView projectName,
      @NonNull RecyclerView recycler46, @NonNull TextView title, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.bottomRc = bottomRc;
    this.group = group;
    this.linear46 = linear46;
    this.linear46Width = linear46Width;
    this.projectName = projectName;
    this.recycler46 = recycler46;
    this.title = title;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate46Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate46Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root. It is added to the
    // parent afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.watermark_template_46, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate46Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the failing ID. For example,
    // if projectName is missing, bottomRc, linear_46 and linear_46_width have already been found
    // and the message reports projectName.
    missingId: {
      id = R.id.bottomRc;
      RecyclerView bottomRc = rootView.findViewById(id);
      if (bottomRc == null) {
        break missingId;
      }

      // The root doubles as group. This cast throws ClassCastException rather than
      // NullPointerException if the root is not a LinearLayout.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.linear_46;
      LinearLayout linear46 = rootView.findViewById(id);
      if (linear46 == null) {
        break missingId;
      }

      id = R.id.linear_46_width;
      LinearLayout linear46Width = rootView.findViewById(id);
      if (linear46Width == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = rootView.findViewById(id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.recycler_46;
      // Both RecyclerViews are only located here. Adapters and layout managers must be set by the
      // caller.
      RecyclerView recycler46 = rootView.findViewById(id);
      if (recycler46 == null) {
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

      return new WatermarkTemplate46Binding((LinearLayout) rootView, bottomRc, group, linear46,
          linear46Width, projectName, recycler46, title, waterImageVip);
    }
    // The ID that failed is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
