/*
 * Wraps the LinearLayout root of activity_lattice_img; no child views are looked up, so bind only
 * casts the view it is given.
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
 * Binding for activity_lattice_img. Its views are bound by ButterKnife (LatticeImgAct_ViewBinding), so only the
 * root is held here.
 */
public final class ActivityLatticeImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLatticeImgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLatticeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatticeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's own root; it is added to parent
    // afterwards when attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_lattice_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLatticeImgBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException.
    return new ActivityLatticeImgBinding((LinearLayout) rootView);
  }
}
