/*
 * Binds the views of the map_setting_dialog layout, including two included sub-layouts that are
 * exposed as their own binding objects rather than as plain views. The inflate overloads build the
 * layout and pass its root to bind. bind finds each required id in a fixed order, and for each
 * include it wraps the found view with that nested binding's bind before moving on. The first
 * absent id ends the lookups and is reported by name in a NullPointerException. When all ids are
 * present, the root is cast to LinearLayout and every reference is handed to the private
 * constructor.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.weight.TextSeekBar;

public final class MapSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox azimuthCb;

  /**
   * Wrapper for the include_setting sub-layout. Its child views are reached through this binding,
   * not through fields of this class.
   */
  @NonNull
  public final LayoutIncludeJrMapBinding includeSetting;

  @NonNull
  public final TopTitleBinding includeTitle;

  @NonNull
  public final LinearLayout linearWz;

  @NonNull
  public final ImageView map1SettingAdd;

  @NonNull
  public final ImageView map1SettingMinus;

  @NonNull
  public final TextView mapLola;

  @NonNull
  public final ImageView mapReset;

  @NonNull
  public final TextSeekBar mapSeekbarSize;

  @NonNull
  public final ImageView mapSettingImg;

  @NonNull
  public final RelativeLayout rlMapAzimuthAngle;

  @NonNull
  public final CheckBox satelliteCb;

  @NonNull
  public final CheckBox standardCb;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Private: only bind calls it, after every lookup and both nested binds have succeeded.
   */
  private MapSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox azimuthCb,
      @NonNull LayoutIncludeJrMapBinding includeSetting, @NonNull TopTitleBinding includeTitle,
      @NonNull LinearLayout linearWz, @NonNull ImageView map1SettingAdd,
      @NonNull ImageView map1SettingMinus, @NonNull TextView mapLola, @NonNull ImageView mapReset,
      @NonNull TextSeekBar mapSeekbarSize, @NonNull ImageView mapSettingImg,
      @NonNull RelativeLayout rlMapAzimuthAngle, @NonNull CheckBox satelliteCb,
      @NonNull CheckBox standardCb, @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.azimuthCb = azimuthCb;
    this.includeSetting = includeSetting;
    this.includeTitle = includeTitle;
    this.linearWz = linearWz;
    this.map1SettingAdd = map1SettingAdd;
    this.map1SettingMinus = map1SettingMinus;
    this.mapLola = mapLola;
    this.mapReset = mapReset;
    this.mapSeekbarSize = mapSeekbarSize;
    this.mapSettingImg = mapSettingImg;
    this.rlMapAzimuthAngle = rlMapAzimuthAngle;
    this.satelliteCb = satelliteCb;
    this.standardCb = standardCb;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here. The manual addView below
    // keeps the value passed to bind equal to the layout's own root.
    View root = inflater.inflate(R.layout.map_setting_dialog, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSettingDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.azimuth_cb;
      CheckBox azimuthCb = rootView.findViewById(id);
      if (azimuthCb == null) {
        break missingId;
      }

      // The include is first found as a plain View and null-checked, so a missing include_setting
      // is reported under this id before the nested bind is attempted.
      id = R.id.include_setting;
      View includeSetting = rootView.findViewById(id);
      if (includeSetting == null) {
        break missingId;
      }
      // The nested bind runs at once, before linear_wz and the later ids are looked up. Anything
      // it throws therefore propagates from here, ahead of checks on the views further down this
      // list.
      LayoutIncludeJrMapBinding binding_includeSetting = LayoutIncludeJrMapBinding.bind(includeSetting);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Same pattern as include_setting: find the view, null-check it, then wrap it with
      // TopTitleBinding.
      TopTitleBinding binding_includeTitle = TopTitleBinding.bind(includeTitle);

      id = R.id.linear_wz;
      LinearLayout linearWz = rootView.findViewById(id);
      if (linearWz == null) {
        break missingId;
      }

      id = R.id.map1_setting_add;
      ImageView map1SettingAdd = rootView.findViewById(id);
      if (map1SettingAdd == null) {
        break missingId;
      }

      id = R.id.map1_setting_minus;
      ImageView map1SettingMinus = rootView.findViewById(id);
      if (map1SettingMinus == null) {
        break missingId;
      }

      id = R.id.map_lola;
      TextView mapLola = rootView.findViewById(id);
      if (mapLola == null) {
        break missingId;
      }

      id = R.id.map_reset;
      ImageView mapReset = rootView.findViewById(id);
      if (mapReset == null) {
        break missingId;
      }

      id = R.id.map_seekbar_size;
      // findViewById's generic result is assigned to TextSeekBar, so a view of another type under
      // map_seekbar_size would throw ClassCastException at this line rather than take the
      // missing-view path.
      TextSeekBar mapSeekbarSize = rootView.findViewById(id);
      if (mapSeekbarSize == null) {
        break missingId;
      }

      id = R.id.map_setting_img;
      ImageView mapSettingImg = rootView.findViewById(id);
      if (mapSettingImg == null) {
        break missingId;
      }

      id = R.id.rl_map_azimuth_angle;
      RelativeLayout rlMapAzimuthAngle = rootView.findViewById(id);
      if (rlMapAzimuthAngle == null) {
        break missingId;
      }

      id = R.id.satellite_cb;
      CheckBox satelliteCb = rootView.findViewById(id);
      if (satelliteCb == null) {
        break missingId;
      }

      id = R.id.standard_cb;
      CheckBox standardCb = rootView.findViewById(id);
      if (standardCb == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Fourteen lookups (twelve plain views and two includes) must all succeed to get here. The
      // root cast then requires the layout root to be a LinearLayout.
      return new MapSettingDialogBinding((LinearLayout) rootView, azimuthCb, binding_includeSetting,
          binding_includeTitle, linearWz, map1SettingAdd, map1SettingMinus, mapLola, mapReset,
          mapSeekbarSize, mapSettingImg, rlMapAzimuthAngle, satelliteCb, standardCb, tabLayout);
    }
    // The message uses the resource name, not the raw integer. For example, an absent tab_layout
    // gives a message ending in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
