/*
 * Holds references to the seven views of the fragment_bind_mobile layout under a LinearLayout
 * root: two AppCompatEditText fields, two TextViews, two containers and a fill view. Inflation
 * always passes through bind, which checks the ids in the order et_code, et_phone, ll_back,
 * rl_top, send_code, sign_in, view_fill and stops at the first absent one.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class FragmentBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final View viewFill;

  private FragmentBindMobileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etPhone,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlTop, @NonNull TextView sendCode,
      @NonNull TextView signIn, @NonNull View viewFill) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.llBack = llBack;
    this.rlTop = rlTop;
    this.sendCode = sendCode;
    this.signIn = signIn;
    this.viewFill = viewFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a container's layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes this call return the layout's own root rather than the parent,
    // which is what bind and the root cast need.
    View root = inflater.inflate(R.layout.fragment_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_code;
      // The search covers rootView and its whole subtree; if an id occurs more than once, the
      // first match found is the one bound.
      AppCompatEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = rootView.findViewById(id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.sign_in;
      TextView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the root cast expects a
      // LinearLayout.
      return new FragmentBindMobileBinding((LinearLayout) rootView, etCode, etPhone, llBack,
          rlTop, sendCode, signIn, viewFill);
    }
    // Example: a layout lacking send_code fails after four successful lookups, and the message
    // names send_code, not any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
