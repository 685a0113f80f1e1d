/*
 * Keeps direct references to the views of the watermark_template_44 layout: text views, image
 * views, nested LinearLayouts, a RecyclerView and an OutLineView. Either inflate overload builds
 * the tree and passes its root to bind. bind finds twelve child views by ID in a fixed order,
 * treats the root as group, and passes everything to the private constructor. The first ID that
 * cannot be found ends the lookups and makes bind throw, so a returned binding has every field
 * set. rootView and group refer to the same LinearLayout.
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
import com.quadalin.wannengcamera.view.OutLineView;

public final class WatermarkTemplate44Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout group;

  /**
   * Filled from R.id.image_view. The generic result of findViewById is cast to OutLineView when it
   * is assigned in bind, so a view of another class under that ID fails with ClassCastException.
   */
  @NonNull
  public final OutLineView imageView;

  @NonNull
  public final ImageView img44;

  @NonNull
  public final LinearLayout linear44;

  @NonNull
  public final LinearLayout linear44Bg;

  @NonNull
  public final LinearLayout linear44Width;

  @NonNull
  public final RecyclerView recycler44;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewDivision;

  @NonNull
  public final ImageView waterImageVip;

  @NonNull
  public final TextView week;

  /**
   * The argument order must match the call at the end of bind. Several neighbouring parameters
   * share a type, for example three LinearLayouts and three TextViews, so swapping two of them
   * would still compile but wire the wrong view to a field.
   */
  private WatermarkTemplate44Binding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout group, @NonNull OutLineView imageView, @NonNull ImageView img44,
      @NonNull LinearLayout linear44, @NonNull LinearLayout linear44Bg,
      @NonNull LinearLayout linear44Width, @NonNull RecyclerView recycler44, @NonNull TextView time,
      @NonNull TextView title, @NonNull View viewDivision, @NonNull ImageView waterImageVip,
      @NonNull TextView week) {
    this.rootView = rootView;
    this.date = date;
    this.group = group;
    this.imageView = imageView;
    this.img44 = img44;
    this.linear44 = linear44;
    this.linear44Bg = linear44Bg;
    this.linear44Width = linear44Width;
    this.recycler44 = recycler44;
    this.time = time;
    this.title = title;
    this.viewDivision = viewDivision;
    this.waterImageVip = waterImageVip;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next lines, so the inflater returns the layout root and bind
    // searches from that root. The parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.watermark_template_44, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate44Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before trying it, so a break leaves id naming the view that failed. If
    // img_44 is missing, date and image_view have already been found and the error reports img_44.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // group is the root cast to LinearLayout, with no lookup. It is never the cause of a break,
      // and a root of another type throws ClassCastException here.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.image_view;
      OutLineView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_44;
      ImageView img44 = rootView.findViewById(id);
      if (img44 == null) {
        break missingId;
      }

      id = R.id.linear_44;
      LinearLayout linear44 = rootView.findViewById(id);
      if (linear44 == null) {
        break missingId;
      }

      id = R.id.linear_44_bg;
      LinearLayout linear44Bg = rootView.findViewById(id);
      if (linear44Bg == null) {
        break missingId;
      }

      id = R.id.linear_44_width;
      LinearLayout linear44Width = rootView.findViewById(id);
      if (linear44Width == null) {
        break missingId;
      }

      id = R.id.recycler_44;
      // The RecyclerView is only located here. Its adapter and layout manager are not set by this
      // class, so the caller must set them before items can show.
      RecyclerView recycler44 = rootView.findViewById(id);
      if (recycler44 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_division;
      View viewDivision = rootView.findViewById(id);
      if (viewDivision == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      return new WatermarkTemplate44Binding((LinearLayout) rootView, date, group, imageView, img44,
          linear44, linear44Bg, linear44Width, recycler44, time, title, viewDivision, waterImageVip,
          week);
    }
    // The numeric ID is resolved to its resource name so the NullPointerException message names
    // the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
