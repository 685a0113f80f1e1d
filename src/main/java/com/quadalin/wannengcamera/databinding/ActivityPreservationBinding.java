/*
 * Wraps an activity_preservation view tree and hands back its LinearLayout root; both inflate
 * overloads end in bind, which only casts the root.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

/**
 * Binding for activity_preservation. Its views are bound by ButterKnife (PreservationAct_ViewBinding), so only the
 * root is held here.
 */
public final class ActivityPreservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPreservationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so it can supply LayoutParams for the root's
    // layout attributes; attaching happens by hand below, so a true attachToParent with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_preservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreservationBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a LinearLayout.
    return new ActivityPreservationBinding((LinearLayout) rootView);
  }
}
