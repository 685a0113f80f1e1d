/*
 * Keeps direct references to the views of the watermark_template_45 layout. These are grouped
 * rows, each a LinearLayout holding an icon and a text view for address, coordinate, note and mk,
 * plus date, time, a divider view and a few images. The inflate overloads build the tree and pass
 * its root to bind. bind finds seventeen child views by ID in a fixed order and gives them, with
 * the root as group, to the private constructor. A missing ID stops the lookups at once and bind
 * throws, so no partly filled binding is ever returned.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class WatermarkTemplate45Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout group;

  /**
   * Declared as AppCompatImageView rather than ImageView, so the view under R.id.icon_2 must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final View item45Line;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivCoordinate;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutCoordinate;

  @NonNull
  public final LinearLayout layoutMk;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCoordinate;

  @NonNull
  public final TextView tvMk;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final ImageView waterImageVip;

  /**
   * The parameter order must stay in step with the constructor call at the end of bind. Many
   * adjacent parameters share a type, such as four LinearLayouts and five TextViews, so a
   * reordering would compile silently and bind views to the wrong fields.
   */
  private WatermarkTemplate45Binding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout group, @NonNull AppCompatImageView icon2, @NonNull View item45Line,
      @NonNull ImageView iv1, @NonNull ImageView ivCoordinate, @NonNull ImageView ivNote,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutCoordinate,
      @NonNull LinearLayout layoutMk, @NonNull LinearLayout layoutNote, @NonNull TextView time,
      @NonNull TextView tvAddress, @NonNull TextView tvCoordinate, @NonNull TextView tvMk,
      @NonNull TextView tvNote, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.date = date;
    this.group = group;
    this.icon2 = icon2;
    this.item45Line = item45Line;
    this.iv1 = iv1;
    this.ivCoordinate = ivCoordinate;
    this.ivNote = ivNote;
    this.layoutAddress = layoutAddress;
    this.layoutCoordinate = layoutCoordinate;
    this.layoutMk = layoutMk;
    this.layoutNote = layoutNote;
    this.time = time;
    this.tvAddress = tvAddress;
    this.tvCoordinate = tvCoordinate;
    this.tvMk = tvMk;
    this.tvNote = tvNote;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate45Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate45Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind needs.
    // When attachToParent is true, the root is then added to the parent by hand.
    View root = inflater.inflate(R.layout.watermark_template_45, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate45Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before calling findViewById, so breaking out of this block leaves id
    // set to the first ID that failed. For example, if layout_mk is absent, the seven lookups
    // before it succeeded and the message reports layout_mk.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // group is not looked up. It is the root itself, cast to LinearLayout, so it can never
      // trigger the missing-view path. A non-LinearLayout root throws ClassCastException instead.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.icon_2;
      // findViewById searches the root and all of its descendants, so each ID must be unique
      // within the layout. Otherwise the first match found is the one bound.
      AppCompatImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.item_45_line;
      View item45Line = rootView.findViewById(id);
      if (item45Line == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_coordinate;
      ImageView ivCoordinate = rootView.findViewById(id);
      if (ivCoordinate == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView ivNote = rootView.findViewById(id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_coordinate;
      LinearLayout layoutCoordinate = rootView.findViewById(id);
      if (layoutCoordinate == null) {
        break missingId;
      }

      id = R.id.layout_mk;
      LinearLayout layoutMk = rootView.findViewById(id);
      if (layoutMk == null) {
        break missingId;
      }

      id = R.id.layout_note;
      LinearLayout layoutNote = rootView.findViewById(id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_coordinate;
      TextView tvCoordinate = rootView.findViewById(id);
      if (tvCoordinate == null) {
        break missingId;
      }

      id = R.id.tv_mk;
      TextView tvMk = rootView.findViewById(id);
      if (tvMk == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate45Binding((LinearLayout) rootView, date, group, icon2, item45Line,
          iv1, ivCoordinate, ivNote, layoutAddress, layoutCoordinate, layoutMk, layoutNote, time,
          tvAddress, tvCoordinate, tvMk, tvNote, waterImageVip);
    }
    // The resource name is looked up only on this failure path, where id already holds the ID that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
