/*
 * Inflates or wraps the watermark_template_82 layout and exposes its LinearLayout root plus six
 * TextViews, a plain View and an ImageView as public final fields. inflate creates the tree and
 * calls bind, and bind can also be used on its own for a tree inflated elsewhere. Lookups run in a
 * fixed order and the first absent ID aborts the whole binding, so callers get either every field
 * filled or an exception. The object only holds references and never changes them after the
 * constructor.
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

public final class WatermarkTemplate82Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not a child; bind assigns it from the same cast as rootView.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final TextView item82Address;

  @NonNull
  public final TextView item82Daka;

  @NonNull
  public final TextView item82Lalo;

  @NonNull
  public final TextView item82Remark;

  @NonNull
  public final TextView item82Title;

  @NonNull
  public final TextView item82Week;

  /**
   * Typed only as View, so callers have no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View view82;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate82Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull TextView item82Address, @NonNull TextView item82Daka, @NonNull TextView item82Lalo,
      @NonNull TextView item82Remark, @NonNull TextView item82Title, @NonNull TextView item82Week,
      @NonNull View view82, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.item82Address = item82Address;
    this.item82Daka = item82Daka;
    this.item82Lalo = item82Lalo;
    this.item82Remark = item82Remark;
    this.item82Title = item82Title;
    this.item82Week = item82Week;
    this.view82 = view82;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate82Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so the
    // root's layout_width and layout_height attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate82Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watermark_template_82, parent, false);
    // Needs a non-null parent when true; addView appends the root after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate82Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // A break jumps past the return straight to the throw, with id still naming the lookup that
    // failed; if item_82_lalo is absent, for example, item_82_address and item_82_daka were found
    // and id equals R.id.item_82_lalo.
    missingId: {
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.item_82_address;
      TextView item82Address = rootView.findViewById(id);
      if (item82Address == null) {
        break missingId;
      }

      id = R.id.item_82_daka;
      TextView item82Daka = rootView.findViewById(id);
      if (item82Daka == null) {
        break missingId;
      }

      id = R.id.item_82_lalo;
      TextView item82Lalo = rootView.findViewById(id);
      if (item82Lalo == null) {
        break missingId;
      }

      id = R.id.item_82_remark;
      TextView item82Remark = rootView.findViewById(id);
      if (item82Remark == null) {
        break missingId;
      }

      id = R.id.item_82_title;
      TextView item82Title = rootView.findViewById(id);
      if (item82Title == null) {
        break missingId;
      }

      id = R.id.item_82_week;
      TextView item82Week = rootView.findViewById(id);
      if (item82Week == null) {
        break missingId;
      }

      id = R.id.view_82;
      View view82 = rootView.findViewById(id);
      if (view82 == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate82Binding((LinearLayout) rootView, group, item82Address,
          item82Daka, item82Lalo, item82Remark, item82Title, item82Week, view82, waterImageVip);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
