/*
 * Binds activity_sign_in to its LinearLayout root and seven typed children: two EditTexts, two
 * TextViews, two ImageViews and a CheckBox. Both inflate overloads build the tree and hand it to
 * bind, which requires all seven ids, so a returned instance has no null field. The binding reads
 * no text and registers no listeners; callers do that through the public fields.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/**
 * The binding class for the activity_sign_in.xml layout file.
 */
public final class ActivitySignInBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * etPhone and etCode are EditTexts, so their content is read through getText on these fields;
   * this class keeps no copy of it.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final ImageView ivWechat;

  /**
   * The argument list in bind must follow this parameter order; several parameters share a type,
   * so a swap still compiles.
   */
  private ActivitySignInBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull EditText etPhone, @NonNull EditText etCode, @NonNull TextView tvSendCode, @NonNull TextView tvLogin, @NonNull CheckBox cbPrivacy, @NonNull ImageView ivWechat) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.tvSendCode = tvSendCode;
    this.tvLogin = tvLogin;
    this.cbPrivacy = cbPrivacy;
    this.ivWechat = ivWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater; passing true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      // The explicit cast has the same effect as an inferred one: a view of another type under
      // this id throws ClassCastException, while an absent one breaks out.
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = (TextView) rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = (CheckBox) rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = (ImageView) rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      return new ActivitySignInBinding((LinearLayout) rootView, ivBack, etPhone, etCode, tvSendCode, tvLogin, cbPrivacy, ivWechat);
    }
    // For example, if iv_back, et_phone and et_code are found but tv_send_code is not, id is
    // R.id.tv_send_code and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
