/*
 * Binds the item_setting_weather layout: a LinearLayout root with six required children, including
 * a nested LinearLayout and an image. inflate builds the tree and defers to bind. bind checks each
 * id in turn and either returns a binding holding every view or throws, naming the first id that
 * is absent. The fields are final, so a binding always refers to the tree it was created from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ItemSettingWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBox;

  @NonNull
  public final AppCompatImageView icAim;

  @NonNull
  public final View itemAdapterView;

  @NonNull
  public final LinearLayout rlWeather;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Only bind reaches this, and only when all six lookups have found a view.
   */
  private ItemSettingWeatherBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBox,
      @NonNull AppCompatImageView icAim, @NonNull View itemAdapterView,
      @NonNull LinearLayout rlWeather, @NonNull TextView title, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.cbBox = cbBox;
    this.icAim = icAim;
    this.itemAdapterView = itemAdapterView;
    this.rlWeather = rlWeather;
    this.title = title;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller must add the returned root
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The addView below is the only place the root
    // is attached, so it is added at most once.
    View root = inflater.inflate(R.layout.item_setting_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingWeatherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The first missing view stops the lookups. With ic_aim and tv_value both absent, ic_aim is
    // the id reported.
    missingId: {
      id = R.id.cb_box;
      CheckBox cbBox = rootView.findViewById(id);
      if (cbBox == null) {
        break missingId;
      }

      id = R.id.ic_aim;
      AppCompatImageView icAim = rootView.findViewById(id);
      if (icAim == null) {
        break missingId;
      }

      id = R.id.item_adapter_view;
      View itemAdapterView = rootView.findViewById(id);
      if (itemAdapterView == null) {
        break missingId;
      }

      // Assigned as a LinearLayout, so the view under rl_weather must be one. Any other class
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.rl_weather;
      LinearLayout rlWeather = rootView.findViewById(id);
      if (rlWeather == null) {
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

      // The cast holds only when the layout's root element is a LinearLayout.
      return new ItemSettingWeatherBinding((LinearLayout) rootView, cbBox, icAim, itemAdapterView,
          rlWeather, title, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
