/*
 * Binds the watermark_template_15 layout to typed fields: its LinearLayout root, also exposed as
 * group, and seven child views found by ID. inflate builds the view tree and passes the root to
 * bind. bind casts the root, checks each ID once in a fixed order and throws NullPointerException
 * for the first one absent, so a constructed binding never holds a null view.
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

public final class WatermarkTemplate15Binding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance as group.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final RecyclerView recycler15;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout remarkLL;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeName;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate15Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull ImageView icon1, @NonNull RecyclerView recycler15, @NonNull TextView remark,
      @NonNull LinearLayout remarkLL, @NonNull TextView time, @NonNull TextView timeName,
      @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.icon1 = icon1;
    this.recycler15 = recycler15;
    this.remark = remark;
    this.remarkLL = remarkLL;
    this.time = time;
    this.timeName = timeName;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching manually gives the root parent-appropriate LayoutParams, while
    // inflate still returns the layout root rather than the parent. If attachToParent is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.watermark_template_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate15Binding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the code after the labeled block can name the one
    // that failed.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any ID
      // is checked.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.icon_1;
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.recycler_15;
      RecyclerView recycler15 = rootView.findViewById(id);
      if (recycler15 == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remarkLL;
      LinearLayout remarkLL = rootView.findViewById(id);
      if (remarkLL == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_name;
      TextView timeName = rootView.findViewById(id);
      if (timeName == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate15Binding((LinearLayout) rootView, group, icon1, recycler15,
          remark, remarkLL, time, timeName, waterImageVip);
    }
    // Converts the failing ID, for example R.id.icon_1 when that is the first absent view, to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
