/*
 * Binds setting_save_layout to a back LinearLayout, a RecyclerView and a plain View, all found
 * under a LinearLayout root. inflate produces the tree and bind resolves the three ids in order,
 * throwing a NullPointerException that names the first one that is absent.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/**
 * The binding class for the setting_save_layout.xml layout file.
 */
public final class SettingSaveLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View viewFill;

  private SettingSaveLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack, @NonNull RecyclerView recycler, @NonNull View viewFill) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.recycler = recycler;
    this.viewFill = viewFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to make layout params for the root, since attachToRoot is
    // false; the addView below does the attaching and so needs parent to be non-null.
    View root = inflater.inflate(R.layout.setting_save_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSaveLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_back, recycler and view_fill are searched only under this root, so other layouts that
      // use the same id names do not affect this lookup.
      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = (View) rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      return new SettingSaveLayoutBinding((LinearLayout) rootView, llBack, recycler, viewFill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
