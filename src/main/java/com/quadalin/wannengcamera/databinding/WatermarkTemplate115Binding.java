/*
 * Wraps one inflated watermark_template_115 layout, whose root is a LinearLayout, and holds
 * thirteen public view fields, one of which, group, is that root itself. Both inflate methods
 * build the view tree and pass it to bind. bind looks up twelve children by id in a fixed order
 * and throws on the first one absent, so a constructed binding always holds non-null references.
 * getRoot and group return the same object.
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
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.OutLineView;
import com.quadalin.wannengcamera.weight.StrokeTextView;

public final class WatermarkTemplate115Binding implements ViewBinding {
  /**
   * Same object as group; bind passes the root view into both constructor slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView default115Img;

  @NonNull
  public final LinearLayout group;

  /**
   * Typed as OutLineView, so the layout must declare that class under image_view; another class
   * fails with ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final OutLineView imageView;

  @NonNull
  public final LinearLayout linear115Width;

  @NonNull
  public final TextView water115Address;

  @NonNull
  public final StrokeTextView water115Day;

  @NonNull
  public final TextView water115DayHint;

  @NonNull
  public final TextView water115EndTime;

  @NonNull
  public final TextView water115Hint;

  @NonNull
  public final TextView water115Time;

  @NonNull
  public final TextView water115Title;

  @NonNull
  public final ImageView waterBottomFw;

  @NonNull
  public final ImageView waterImageVip;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private WatermarkTemplate115Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView default115Img, @NonNull LinearLayout group,
      @NonNull OutLineView imageView, @NonNull LinearLayout linear115Width,
      @NonNull TextView water115Address, @NonNull StrokeTextView water115Day,
      @NonNull TextView water115DayHint, @NonNull TextView water115EndTime,
      @NonNull TextView water115Hint, @NonNull TextView water115Time,
      @NonNull TextView water115Title, @NonNull ImageView waterBottomFw,
      @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.default115Img = default115Img;
    this.group = group;
    this.imageView = imageView;
    this.linear115Width = linear115Width;
    this.water115Address = water115Address;
    this.water115Day = water115Day;
    this.water115DayHint = water115DayHint;
    this.water115EndTime = water115EndTime;
    this.water115Hint = water115Hint;
    this.water115Time = water115Time;
    this.water115Title = water115Title;
    this.waterBottomFw = waterBottomFw;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate115Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate115Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attaching is done below by addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.watermark_template_115, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate115Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still set, and control falls to the
    // error code below; only a full pass reaches the return.
    missingId: {
      id = R.id.default_115_img;
      ImageView default115Img = rootView.findViewById(R.id.default_115_img);
      if (default115Img == null) {
        break missingId;
      }

      // The root is cast rather than looked up, after the default_115_img check, so a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.image_view;
      OutLineView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_115_width;
      LinearLayout linear115Width = rootView.findViewById(R.id.linear_115_width);
      if (linear115Width == null) {
        break missingId;
      }

      id = R.id.water_115_address;
      TextView water115Address = rootView.findViewById(R.id.water_115_address);
      if (water115Address == null) {
        break missingId;
      }

      id = R.id.water_115_day;
      StrokeTextView water115Day = rootView.findViewById(R.id.water_115_day);
      if (water115Day == null) {
        break missingId;
      }

      id = R.id.water_115_day_hint;
      TextView water115DayHint = rootView.findViewById(R.id.water_115_day_hint);
      if (water115DayHint == null) {
        break missingId;
      }

      id = R.id.water_115_end_time;
      TextView water115EndTime = rootView.findViewById(R.id.water_115_end_time);
      if (water115EndTime == null) {
        break missingId;
      }

      id = R.id.water_115_hint;
      TextView water115Hint = rootView.findViewById(R.id.water_115_hint);
      if (water115Hint == null) {
        break missingId;
      }

      id = R.id.water_115_time;
      TextView water115Time = rootView.findViewById(R.id.water_115_time);
      if (water115Time == null) {
        break missingId;
      }

      id = R.id.water_115_title;
      TextView water115Title = rootView.findViewById(R.id.water_115_title);
      if (water115Title == null) {
        break missingId;
      }

      id = R.id.water_bottom_fw;
      ImageView waterBottomFw = rootView.findViewById(R.id.water_bottom_fw);
      if (waterBottomFw == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(R.id.water_image_vip);
      if (waterImageVip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new WatermarkTemplate115Binding((LinearLayout) rootView, default115Img, group,
          imageView, linear115Width, water115Address, water115Day, water115DayHint, water115EndTime,
          water115Hint, water115Time, water115Title, waterBottomFw, waterImageVip);
    }
    // Example: if water_115_day is absent, the four earlier lookups passed, id still holds
    // R.id.water_115_day, and the message ends with a name like "package:id/water_115_day"; the
    // seven later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
