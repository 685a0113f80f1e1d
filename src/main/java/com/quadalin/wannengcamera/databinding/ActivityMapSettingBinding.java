/*
 * Binds activity_map_setting: three CheckBoxes, three ImageViews, two TextViews, a TextSeekBar and
 * two included layouts, each include wrapped in its own child binding. inflate builds the view
 * tree and passes it to bind, which checks every view in a fixed order, stops at the first missing
 * one and throws with its id. Only when all are found is the binding built over the LinearLayout
 * root, and its final fields then give callers those exact views.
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
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.weight.TextSeekBar;

/**
 * Binding for activity_map_setting: map watermark size, heading, map type and the point picked on the map.
 */
public final class ActivityMapSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CheckBox azimuthCb;
  /**
   * Child binding over the view found by include_setting; the views inside it are resolved by
   * LayoutIncludeJrMapBinding.bind, not here.
   */
  @NonNull
  public final LayoutIncludeJrMapBinding includeSetting;
  /**
   * Child binding over the view found by include_title, built by TopTitleBinding.bind.
   */
  @NonNull
  public final TopTitleBinding includeTitle;
  @NonNull
  public final ImageView map1SettingAdd;
  @NonNull
  public final ImageView map1SettingMinus;
  @NonNull
  public final TextView mapLola;
  @NonNull
  public final TextView mapReset;
  @NonNull
  public final TextSeekBar mapSeekbarSize;
  @NonNull
  public final ImageView mapSettingImg;
  @NonNull
  public final CheckBox satelliteCb;
  @NonNull
  public final CheckBox standardCb;

  private ActivityMapSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox azimuthCb, @NonNull LayoutIncludeJrMapBinding includeSetting, @NonNull TopTitleBinding includeTitle, @NonNull ImageView map1SettingAdd, @NonNull ImageView map1SettingMinus, @NonNull TextView mapLola, @NonNull TextView mapReset, @NonNull TextSeekBar mapSeekbarSize, @NonNull ImageView mapSettingImg, @NonNull CheckBox satelliteCb, @NonNull CheckBox standardCb) {
    this.rootView = rootView;
    this.azimuthCb = azimuthCb;
    this.includeSetting = includeSetting;
    this.includeTitle = includeTitle;
    this.map1SettingAdd = map1SettingAdd;
    this.map1SettingMinus = map1SettingMinus;
    this.mapLola = mapLola;
    this.mapReset = mapReset;
    this.mapSeekbarSize = mapSeekbarSize;
    this.mapSettingImg = mapSettingImg;
    this.satelliteCb = satelliteCb;
    this.standardCb = standardCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and adds the root to parent afterwards if asked; true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_map_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and the block is left on the first null, so the lines after it
    // run only for a missing view, and id names it.
    missingId: {
      id = R.id.azimuth_cb;
      CheckBox azimuthCb = rootView.findViewById(id);
      if (azimuthCb == null) {
        break missingId;
      }
      id = R.id.include_setting;
      // An include is found by the id on its include tag as a plain View and then handed to the
      // child binding's bind; any check of its inner views is left to that bind.
      View includeSettingView = rootView.findViewById(id);
      if (includeSettingView == null) {
        break missingId;
      }
      LayoutIncludeJrMapBinding includeSetting = LayoutIncludeJrMapBinding.bind(includeSettingView);
      id = R.id.include_title;
      View includeTitleView = rootView.findViewById(id);
      if (includeTitleView == null) {
        break missingId;
      }
      // The title include follows the same pattern and is bound before any later view here is
      // checked.
      TopTitleBinding includeTitle = TopTitleBinding.bind(includeTitleView);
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
      TextView mapReset = rootView.findViewById(id);
      if (mapReset == null) {
        break missingId;
      }
      id = R.id.map_seekbar_size;
      // TextSeekBar is a custom view class; a view under this id of another class throws
      // ClassCastException on assignment.
      TextSeekBar mapSeekbarSize = rootView.findViewById(id);
      if (mapSeekbarSize == null) {
        break missingId;
      }
      id = R.id.map_setting_img;
      ImageView mapSettingImg = rootView.findViewById(id);
      if (mapSettingImg == null) {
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
      // Every field is non-null at this point; the root is cast to LinearLayout.
      return new ActivityMapSettingBinding((LinearLayout) rootView, azimuthCb, includeSetting, includeTitle, map1SettingAdd, map1SettingMinus, mapLola, mapReset, mapSeekbarSize, mapSettingImg, satelliteCb, standardCb);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
