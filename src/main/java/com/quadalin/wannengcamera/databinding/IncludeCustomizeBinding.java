/*
 * Binds a layout made of a checkbox, a recycler list, a title text, back and next controls and an
 * inner LinearLayout. inflate builds the tree and passes it to bind. bind finds each child by id
 * in a fixed order and throws NullPointerException naming the first one that is missing.
 * weatherLinear is never looked up: it is the root view itself, so weatherLinear and rootView
 * always refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class IncludeCustomizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkTimeBox;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView weatherBack;

  @NonNull
  public final LinearLayout weatherLinear;

  @NonNull
  public final TextView weatherNext;

  @NonNull
  public final RecyclerView weatherRecycler;

  @NonNull
  public final TextView weatherTitle;

  /**
   * Private so that instances come only from bind; rootView and weatherLinear receive the same
   * LinearLayout.
   */
  private IncludeCustomizeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkTimeBox,
      @NonNull LinearLayout linearLayout, @NonNull ImageView weatherBack,
      @NonNull LinearLayout weatherLinear, @NonNull TextView weatherNext,
      @NonNull RecyclerView weatherRecycler, @NonNull TextView weatherTitle) {
    this.rootView = rootView;
    this.checkTimeBox = checkTimeBox;
    this.linearLayout = linearLayout;
    this.weatherBack = weatherBack;
    this.weatherLinear = weatherLinear;
    this.weatherNext = weatherNext;
    this.weatherRecycler = weatherRecycler;
    this.weatherTitle = weatherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false yields layout params sized for the parent without adding
    // the view yet.
    View root = inflater.inflate(R.layout.include_customize, parent, false);
    // Requires a non-null parent when true, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCustomizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_time_box;
      CheckBox checkTimeBox = rootView.findViewById(id);
      if (checkTimeBox == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.weather_back;
      ImageView weatherBack = rootView.findViewById(id);
      if (weatherBack == null) {
        break missingId;
      }

      // The root serves as the weather_linear view, so no lookup or null check is needed; id keeps
      // the weather_back value, but no break follows before it is reassigned.
      LinearLayout weatherLinear = (LinearLayout) rootView;

      id = R.id.weather_next;
      TextView weatherNext = rootView.findViewById(id);
      if (weatherNext == null) {
        break missingId;
      }

      id = R.id.weather_recycler;
      RecyclerView weatherRecycler = rootView.findViewById(id);
      if (weatherRecycler == null) {
        break missingId;
      }

      id = R.id.weather_title;
      TextView weatherTitle = rootView.findViewById(id);
      if (weatherTitle == null) {
        break missingId;
      }

      // The root is cast twice to LinearLayout, once here and once for weatherLinear; a different
      // root type throws ClassCastException at the earlier cast.
      return new IncludeCustomizeBinding((LinearLayout) rootView, checkTimeBox, linearLayout,
          weatherBack, weatherLinear, weatherNext, weatherRecycler, weatherTitle);
    }
    // Only a break reaches this line, so id is always the lookup that returned null and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
