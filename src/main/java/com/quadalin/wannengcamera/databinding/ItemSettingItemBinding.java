/*
 * Binds the item_setting_item layout, whose LinearLayout root holds three required views: a check
 * box, a plain View and a value text. inflate creates the tree and passes its root to bind. bind
 * resolves each id in turn, then either returns a binding holding all three views or throws,
 * naming the first id it could not find.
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

public final class ItemSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBox;

  @NonNull
  public final View itemAdapterView;

  @NonNull
  public final TextView tvValue;

  /**
   * Reachable only through bind, which guarantees that each argument is non-null.
   */
  private ItemSettingItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBox,
      @NonNull View itemAdapterView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cbBox = cbBox;
    this.itemAdapterView = itemAdapterView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_item, parent, false);
    if (attachToParent) {
      // Runs after inflation, so the root is added to the parent exactly once. parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Reaching the end of this block means all three lookups succeeded. Any break leaves id set to
    // the lookup that failed; for example, it is tv_value when only the value text is absent.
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

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemSettingItemBinding((LinearLayout) rootView, cbBox, itemAdapterView, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
