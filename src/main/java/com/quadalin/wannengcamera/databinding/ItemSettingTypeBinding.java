/*
 * Exposes the views of the item_setting_type layout: a LinearLayout root plus seven required
 * children, three of them images. Both inflate overloads build the layout and pass its root to
 * bind, which can also be used directly on an already inflated row. bind looks up each id in
 * sequence and builds the binding only when every view is present; otherwise it throws, naming the
 * first absent id. Fields are final and set only by the private constructor.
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

public final class ItemSettingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBox;

  @NonNull
  public final View itemAdapterView;

  @NonNull
  public final ImageView setPoint;

  @NonNull
  public final ImageView shadingImg;

  @NonNull
  public final ImageView shadingPoint;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Private, so the only way to get an instance is through bind, after all seven lookups have
   * returned non-null.
   */
  private ItemSettingTypeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBox,
      @NonNull View itemAdapterView, @NonNull ImageView setPoint, @NonNull ImageView shadingImg,
      @NonNull ImageView shadingPoint, @NonNull TextView title, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.cbBox = cbBox;
    this.itemAdapterView = itemAdapterView;
    this.setPoint = setPoint;
    this.shadingImg = shadingImg;
    this.shadingPoint = shadingPoint;
    this.title = title;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's layout params come only from its own
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so the view returned here is always the
    // layout root that bind expects; attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_setting_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Seven lookups run in order and the first null ends the block. If shading_img and title are
    // both missing, id still holds shading_img, so that is the name thrown.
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

      // findViewById's generic result is assigned to the declared type. A view of an unrelated
      // class under one of these ids therefore fails with ClassCastException, not with the
      // missing-view error.
      id = R.id.set_point;
      ImageView setPoint = rootView.findViewById(id);
      if (setPoint == null) {
        break missingId;
      }

      id = R.id.shading_img;
      ImageView shadingImg = rootView.findViewById(id);
      if (shadingImg == null) {
        break missingId;
      }

      id = R.id.shading_point;
      ImageView shadingPoint = rootView.findViewById(id);
      if (shadingPoint == null) {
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

      // The cast needs the layout's root element to be a LinearLayout, matching getRoot's return
      // type.
      return new ItemSettingTypeBinding((LinearLayout) rootView, cbBox, itemAdapterView, setPoint,
          shadingImg, shadingPoint, title, tvValue);
    }
    // Converts the failing int id to its resource name in package:type/entry form, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
