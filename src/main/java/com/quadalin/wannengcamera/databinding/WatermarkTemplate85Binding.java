/*
 * Inflates or wraps the watermark_template_85 layout and keeps typed references to its
 * LinearLayout root and ten children: five TextViews, a RecyclerView, two ImageViews, a plain View
 * and a nested LinearLayout. The inflate overloads create the tree and delegate to bind, which
 * resolves the IDs in a fixed sequence and builds the instance only when none is missing. All
 * fields are final, so a binding keeps the views it was created with, and binding a new tree needs
 * a new instance.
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

public final class WatermarkTemplate85Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and passes that reference for both.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final TextView item85Address;

  @NonNull
  public final TextView item85Date;

  @NonNull
  public final RecyclerView item85Recycler;

  @NonNull
  public final TextView item85Time;

  @NonNull
  public final TextView item85Title1;

  @NonNull
  public final TextView item85Title2;

  @NonNull
  public final ImageView lineImg85;

  /**
   * Declared as View, so bind accepts any widget type under line_view_85.
   */
  @NonNull
  public final View lineView85;

  @NonNull
  public final LinearLayout linear85Bg;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate85Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull TextView item85Address, @NonNull TextView item85Date,
      @NonNull RecyclerView item85Recycler, @NonNull TextView item85Time,
      @NonNull TextView item85Title1, @NonNull TextView item85Title2,
      @NonNull ImageView lineImg85, @NonNull View lineView85, @NonNull LinearLayout linear85Bg,
      @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.item85Address = item85Address;
    this.item85Date = item85Date;
    this.item85Recycler = item85Recycler;
    this.item85Time = item85Time;
    this.item85Title1 = item85Title1;
    this.item85Title2 = item85Title2;
    this.lineImg85 = lineImg85;
    this.lineView85 = lineView85;
    this.linear85Bg = linear85Bg;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate85Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller has to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate85Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent type without adding the view.
    View root = inflater.inflate(R.layout.watermark_template_85, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate85Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // All ten lookups share one exit: a break skips the return and lands on the throw with id set
    // to the failing lookup; for instance, if only line_img_85 is absent, the six earlier views
    // were found and the message names line_img_85.
    missingId: {
      // Runs before any lookup, so a non-LinearLayout root fails with ClassCastException even if
      // every child exists.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.item_85_address;
      TextView item85Address = rootView.findViewById(id);
      if (item85Address == null) {
        break missingId;
      }

      id = R.id.item_85_date;
      TextView item85Date = rootView.findViewById(id);
      if (item85Date == null) {
        break missingId;
      }

      id = R.id.item_85_recycler;
      RecyclerView item85Recycler = rootView.findViewById(id);
      if (item85Recycler == null) {
        break missingId;
      }

      id = R.id.item_85_time;
      TextView item85Time = rootView.findViewById(id);
      if (item85Time == null) {
        break missingId;
      }

      id = R.id.item_85_title1;
      TextView item85Title1 = rootView.findViewById(id);
      if (item85Title1 == null) {
        break missingId;
      }

      id = R.id.item_85_title2;
      TextView item85Title2 = rootView.findViewById(id);
      if (item85Title2 == null) {
        break missingId;
      }

      id = R.id.line_img_85;
      ImageView lineImg85 = rootView.findViewById(id);
      if (lineImg85 == null) {
        break missingId;
      }

      id = R.id.line_view_85;
      View lineView85 = rootView.findViewById(id);
      if (lineView85 == null) {
        break missingId;
      }

      id = R.id.linear_85_bg;
      LinearLayout linear85Bg = rootView.findViewById(id);
      if (linear85Bg == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate85Binding((LinearLayout) rootView, group, item85Address,
          item85Date, item85Recycler, item85Time, item85Title1, item85Title2, lineImg85,
          lineView85, linear85Bg, waterImageVip);
    }
    // getResourceName yields the package:id/entry form of the ID for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
