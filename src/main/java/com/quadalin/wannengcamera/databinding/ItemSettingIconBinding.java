/*
 * Gives typed access to the LinearLayout root of the item_setting_icon layout and to four required
 * child views. The inflate overloads build the layout and delegate to bind. bind looks up each
 * view by id, throws at the first one that is absent, and otherwise builds an instance through the
 * private constructor. The fields are final, so a binding describes exactly the tree it was bound
 * to.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ItemSettingIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBox;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final View itemAdapterView;

  @NonNull
  public final TextView title;

  private ItemSettingIconBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBox,
      @NonNull AppCompatImageView iconImage, @NonNull View itemAdapterView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cbBox = cbBox;
    this.iconImage = iconImage;
    this.itemAdapterView = itemAdapterView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the inflater never attaches the
    // root. The explicit addView below handles attachment when the caller asks for it.
    View root = inflater.inflate(R.layout.item_setting_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Order matters only for the report. If icon_image and title are both absent, id still holds
    // icon_image when the block is left, so that is the name thrown.
    missingId: {
      id = R.id.cb_box;
      CheckBox cbBox = rootView.findViewById(id);
      if (cbBox == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.item_adapter_view;
      View itemAdapterView = rootView.findViewById(id);
      if (itemAdapterView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast only holds if the layout's root element is a LinearLayout, matching getRoot's
      // return type.
      return new ItemSettingIconBinding((LinearLayout) rootView, cbBox, iconImage, itemAdapterView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
