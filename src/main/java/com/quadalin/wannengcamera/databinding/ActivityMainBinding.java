/*
 * Binds activity_main's two LinearLayouts, two AppRadioButtons, their RadioGroup and a ViewPager2,
 * checking each in turn and failing on the first one missing. inflate builds the view tree and
 * hands it to bind, which returns a binding only when all six views exist; the views are kept in
 * final fields and getRoot returns the LinearLayout root.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.AppRadioButton;

/**
 * The binding class for the activity_main.xml layout file.
 */
public final class ActivityMainBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final AppRadioButton rb1;

  @NonNull
  public final AppRadioButton rb2;

  @NonNull
  public final RadioGroup rgBottom;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPicture, @NonNull LinearLayout llRemind, @NonNull AppRadioButton rb1, @NonNull AppRadioButton rb2, @NonNull RadioGroup rgBottom, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llPicture = llPicture;
    this.llRemind = llRemind;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rgBottom = rgBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root itself when attachToParent is set; parent must be
    // non-null in that case or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching and breaks out of this labelled block on null, so
    // the code after the block runs only for a missing view, with id naming it.
    missingId: {
      id = R.id.ll_picture;
      // findViewById also matches the root itself; a view with the right id but the wrong class
      // throws ClassCastException here rather than the NullPointerException below.
      LinearLayout llPicture = (LinearLayout) rootView.findViewById(id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      LinearLayout llRemind = (LinearLayout) rootView.findViewById(id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.rb1;
      AppRadioButton rb1 = (AppRadioButton) rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      AppRadioButton rb2 = (AppRadioButton) rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rg_bottom;
      RadioGroup rgBottom = (RadioGroup) rootView.findViewById(id);
      if (rgBottom == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast to LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, llPicture, llRemind, rb1, rb2, rgBottom, viewPager);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
