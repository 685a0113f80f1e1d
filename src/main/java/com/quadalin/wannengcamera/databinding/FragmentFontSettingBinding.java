/*
 * Binds the fragment_font_setting layout, whose LinearLayout root carries a recycler, a contact
 * text, a back container, a top bar and a fill view. bind resolves these in order and raises on
 * the first missing id; the group field is not looked up at all but is the root itself, so group
 * and getRoot return the same object.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class FragmentFontSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactCustomerService;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View viewFill;

  private FragmentFontSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactCustomerService, @NonNull LinearLayout group,
      @NonNull LinearLayout llBack, @NonNull RecyclerView recycler, @NonNull RelativeLayout rlTop,
      @NonNull View viewFill) {
    this.rootView = rootView;
    this.contactCustomerService = contactCustomerService;
    this.group = group;
    this.llBack = llBack;
    this.recycler = recycler;
    this.rlTop = rlTop;
    this.viewFill = viewFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with the parent used for layout params only, then adds the root by hand
    // when attachToParent is set, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.fragment_font_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contact_customer_service;
      TextView contactCustomerService = rootView.findViewById(id);
      if (contactCustomerService == null) {
        break missingId;
      }

      // No lookup or null check is needed because group is the root view; a root that is not a
      // LinearLayout throws ClassCastException here, before ll_back is searched.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The view found under this id must be a RecyclerView or a subclass; otherwise the
      // assignment throws ClassCastException.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      return new FragmentFontSettingBinding((LinearLayout) rootView, contactCustomerService, group,
          llBack, recycler, rlTop, viewFill);
    }
    // Example: if contact_customer_service resolves but recycler is missing, id holds
    // R.id.recycler and the thrown message carries recycler's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
