/*
 * Gives typed access to the root and seven required descendants of R.layout.watermark_template_10,
 * including a RecyclerView and a view looked up by the generic id time. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and then delegate to
 * bind. bind resolves each id in a fixed order, stores the views through the private constructor,
 * and throws if any of them is absent.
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

public final class WatermarkTemplate10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, not to a separate child.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final TextView item10Title;

  @NonNull
  public final LinearLayout linear10Top;

  @NonNull
  public final LinearLayout linear10Width;

  @NonNull
  public final RecyclerView recycler10;

  @NonNull
  public final TextView time;

  /**
   * Held as a plain View, so any view class with id view_10 satisfies bind.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate10Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull TextView item10Title, @NonNull LinearLayout linear10Top,
      @NonNull LinearLayout linear10Width, @NonNull RecyclerView recycler10,
      @NonNull TextView time, @NonNull View view10, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.item10Title = item10Title;
    this.linear10Top = linear10Top;
    this.linear10Width = linear10Width;
    this.recycler10 = recycler10;
    this.time = time;
    this.view10 = view10;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here; attaching is done explicitly
    // below, so bind always receives the inflated layout root.
    View root = inflater.inflate(R.layout.watermark_template_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate10Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means that a layout whose root is not a LinearLayout fails with
      // ClassCastException instead of the missing-id exception.
      LinearLayout group = (LinearLayout) rootView;
      id = R.id.item_10_title;
      TextView item10Title = (TextView) rootView.findViewById(id);
      if (item10Title == null) {
        break missingId;
      }

      id = R.id.linear_10_top;
      LinearLayout linear10Top = (LinearLayout) rootView.findViewById(id);
      if (linear10Top == null) {
        break missingId;
      }

      id = R.id.linear_10_width;
      LinearLayout linear10Width = (LinearLayout) rootView.findViewById(id);
      if (linear10Width == null) {
        break missingId;
      }

      id = R.id.recycler_10;
      // The cast requires the view with id recycler_10 to be an androidx RecyclerView or a
      // subclass.
      RecyclerView recycler10 = (RecyclerView) rootView.findViewById(id);
      if (recycler10 == null) {
        break missingId;
      }

      // R.id.time is a plain id without the template prefix, but it is still searched for only
      // within this root's subtree.
      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = (ImageView) rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate10Binding((LinearLayout) rootView, group, item10Title,
          linear10Top, linear10Width, recycler10, time, view10, waterImageVip);
    }
    // id holds whichever lookup broke out; for example, if item_10_title exists but linear_10_top
    // does not, the message names linear_10_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
