/*
 * Holds typed references to the views of the item_setting_edit layout, so callers use fields
 * instead of looking each view up. Either inflate overload builds the layout and hands its root to
 * bind. bind finds the six required child views by id and passes them, with the root, to the
 * private constructor. bind can also be called on a root that was inflated elsewhere. Every field
 * is final and set once, so an instance stays tied to the one tree it was bound to.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ItemSettingEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBox;

  @NonNull
  public final View itemAdapterView;

  @NonNull
  public final ImageView setPoint;

  @NonNull
  public final ImageView setShape;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Private, so every instance comes through bind, which has already checked that none of these
   * views is null.
   */
  private ItemSettingEditBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBox,
      @NonNull View itemAdapterView, @NonNull ImageView setPoint, @NonNull ImageView setShape,
      @NonNull TextView title, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.cbBox = cbBox;
    this.itemAdapterView = itemAdapterView;
    this.setPoint = setPoint;
    this.setShape = setShape;
    this.title = title;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attachment is left to the addView below, which means the inflater always returns the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_setting_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in a fixed order and stop at the first null. When several ids are absent, only
    // the earliest one in this sequence is reported; for example, with set_shape and title both
    // missing, id still holds set_shape.
    missingId: {
      id = R.id.cb_box;
      CheckBox cbBox = rootView.findViewById(id);
      if (cbBox == null) {
        break missingId;
      }

      id = R.id.item_adapter_view;
      View itemAdapterView = rootView.findViewById(id);
      if (itemAdapterView == null) {
        break missingId;
      }

      id = R.id.set_point;
      ImageView setPoint = rootView.findViewById(id);
      if (setPoint == null) {
        break missingId;
      }

      id = R.id.set_shape;
      ImageView setShape = rootView.findViewById(id);
      if (setShape == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, as getRoot's return type
      // expects. Any other root type throws ClassCastException here instead of the error below.
      return new ItemSettingEditBinding((LinearLayout) rootView, cbBox, itemAdapterView, setPoint,
          setShape, title, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name in package:type/entry form rather than the raw int, so
    // a missing title view is reported with a name ending in id/title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
