/*
 * Inflates or wraps the item_mine_select layout and keeps typed references to its root
 * LinearLayout, a CheckBox, a plain View and a TextView. The inflate overloads funnel into bind,
 * which does all view lookups, so any new view field must be resolved there and passed to the
 * private constructor in the same order.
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

public final class ItemMineSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemSelectCb;

  @NonNull
  public final View itemSelectLine;

  @NonNull
  public final TextView itemSelectTitle;

  private ItemMineSelectBinding(@NonNull LinearLayout rootView, @NonNull CheckBox itemSelectCb,
      @NonNull View itemSelectLine, @NonNull TextView itemSelectTitle) {
    this.rootView = rootView;
    this.itemSelectCb = itemSelectCb;
    this.itemSelectLine = itemSelectLine;
    this.itemSelectTitle = itemSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching; the root then
    // has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_select, parent, false);
    // Only reached with attachToParent true; addView with no index places the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups search rootView and its descendants; for example, if item_select_line is absent, the
    // checkbox lookup succeeds, id is set to item_select_line, the break fires and the exception
    // names that resource.
    missingId: {
      id = R.id.item_select_cb;
      CheckBox itemSelectCb = rootView.findViewById(id);
      if (itemSelectCb == null) {
        break missingId;
      }

      id = R.id.item_select_line;
      View itemSelectLine = rootView.findViewById(id);
      if (itemSelectLine == null) {
        break missingId;
      }

      id = R.id.item_select_title;
      TextView itemSelectTitle = rootView.findViewById(id);
      if (itemSelectTitle == null) {
        break missingId;
      }

      return new ItemMineSelectBinding((LinearLayout) rootView, itemSelectCb, itemSelectLine,
          itemSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
