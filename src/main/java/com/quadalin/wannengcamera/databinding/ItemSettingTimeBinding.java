/*
 * Wraps the item_setting_time layout: a LinearLayout root with a check box, a plain View, a title
 * and a value text, all required. inflate produces the view tree and defers to bind. bind resolves
 * the four ids in a fixed order and builds the binding only when all are found; otherwise it
 * throws with the name of the first missing one. References are final and tied to the tree passed
 * to bind.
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
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ItemSettingTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBox;

  @NonNull
  public final View itemAdapterView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, and called only once bind has found every view, so no field can be null.
   */
  private ItemSettingTimeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBox,
      @NonNull View itemAdapterView, @NonNull TextView title, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cbBox = cbBox;
    this.itemAdapterView = itemAdapterView;
    this.title = title;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the returned view, which is what
    // bind needs; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_setting_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Because lookups stop at the first null, with both title and tv_value absent only title is
    // reported.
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayout; a different root type fails here with
      // ClassCastException.
      return new ItemSettingTimeBinding((LinearLayout) rootView, cbBox, itemAdapterView, title,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
