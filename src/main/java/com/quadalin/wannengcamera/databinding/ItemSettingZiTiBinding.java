/*
 * Gives typed access to the item_setting_zi_ti layout: a LinearLayout root with a check box, a
 * nested LinearLayout and a plain View, all required. The inflate overloads build the tree and
 * pass its root to bind. bind finds the three views by id, throws at the first absent one, and
 * otherwise constructs the binding. Its fields are final and set only through the private
 * constructor.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ItemSettingZiTiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBox;

  @NonNull
  public final LinearLayout fontItemLL;

  @NonNull
  public final View itemAdapterView;

  /**
   * Private, and called only after bind has confirmed that all three views exist.
   */
  private ItemSettingZiTiBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBox,
      @NonNull LinearLayout fontItemLL, @NonNull View itemAdapterView) {
    this.rootView = rootView;
    this.cbBox = cbBox;
    this.fontItemLL = fontItemLL;
    this.itemAdapterView = itemAdapterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingZiTiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingZiTiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects; the
    // parent contributes only layout params.
    View root = inflater.inflate(R.layout.item_setting_zi_ti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingZiTiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups stop at the first null. If both fontItemLL and item_adapter_view are absent,
    // fontItemLL is the name reported.
    missingId: {
      id = R.id.cb_box;
      CheckBox cbBox = rootView.findViewById(id);
      if (cbBox == null) {
        break missingId;
      }

      id = R.id.fontItemLL;
      LinearLayout fontItemLL = rootView.findViewById(id);
      if (fontItemLL == null) {
        break missingId;
      }

      id = R.id.item_adapter_view;
      View itemAdapterView = rootView.findViewById(id);
      if (itemAdapterView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; another root type fails here with
      // ClassCastException.
      return new ItemSettingZiTiBinding((LinearLayout) rootView, cbBox, fontItemLL,
          itemAdapterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
