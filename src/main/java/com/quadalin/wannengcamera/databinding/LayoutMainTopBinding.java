/*
 * Gives typed access to five views of layout_main_top under a LinearLayout root: four ImageViews
 * and one TextView. The one-argument inflate passes no parent; the three-argument one inflates
 * detached and attaches on request, and both end in bind. bind looks up main_back, main_flash,
 * main_lens, main_ratio and main_timer in that order, and either returns a binding with all five
 * set or throws naming the first one that was missing.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/**
 * Binds layout_main_top, the camera screen's top bar: back, flash, timer, ratio and lens switch.
 */
public final class LayoutMainTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainBack;

  @NonNull
  public final ImageView mainFlash;

  @NonNull
  public final ImageView mainLens;

  /**
   * This is the only TextView here; the other four children are ImageViews, and a view of another
   * class at this id makes the lookup throw ClassCastException.
   */
  @NonNull
  public final TextView mainRatio;

  @NonNull
  public final ImageView mainTimer;

  private LayoutMainTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView mainBack, @NonNull ImageView mainFlash, @NonNull ImageView mainLens, @NonNull TextView mainRatio, @NonNull ImageView mainTimer) {
    this.rootView = rootView;
    this.mainBack = mainBack;
    this.mainFlash = mainFlash;
    this.mainLens = mainLens;
    this.mainRatio = mainRatio;
    this.mainTimer = mainTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so inflate returns this layout's root; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.main_back;
      ImageView mainBack = rootView.findViewById(id);
      if (mainBack == null) {
        break missingId;
      }

      id = R.id.main_flash;
      ImageView mainFlash = rootView.findViewById(id);
      if (mainFlash == null) {
        break missingId;
      }

      id = R.id.main_lens;
      ImageView mainLens = rootView.findViewById(id);
      if (mainLens == null) {
        break missingId;
      }

      id = R.id.main_ratio;
      TextView mainRatio = rootView.findViewById(id);
      if (mainRatio == null) {
        break missingId;
      }

      id = R.id.main_timer;
      ImageView mainTimer = rootView.findViewById(id);
      if (mainTimer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutMainTopBinding((LinearLayout) rootView, mainBack, mainFlash, mainLens, mainRatio, mainTimer);
    }
    // Each break leaves id at the failed lookup; with main_lens absent, for example, the message
    // names main_lens and main_ratio and main_timer are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
