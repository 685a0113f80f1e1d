/*
 * Binds the seven required child views of the activity_cdk layout, which has a LinearLayout root,
 * to typed fields. inflate creates the tree and defers to bind. bind checks each ID in order and
 * throws a NullPointerException naming the first one missing, so a returned instance has every
 * field set.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ActivityCdkBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout once all seven children are
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCdk;

  @NonNull
  public final EditText etCdk;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCdk;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvKf;

  /**
   * Only stores the references; bind has already checked each one for null.
   */
  private ActivityCdkBinding(@NonNull LinearLayout rootView, @NonNull Button btnCdk,
      @NonNull EditText etCdk, @NonNull EditText etCode, @NonNull ImageView ivBack,
      @NonNull ImageView ivCdk, @NonNull ImageView ivRefresh, @NonNull TextView tvKf) {
    this.rootView = rootView;
    this.btnCdk = btnCdk;
    this.etCdk = etCdk;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.ivCdk = ivCdk;
    this.ivRefresh = ivRefresh;
    this.tvKf = tvKf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCdkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's root rather than the parent; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_cdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCdkBinding bind(@NonNull View rootView) {
    // id tracks the ID being checked, so when a lookup fails and the block is left, the error path
    // knows which view is missing.
    int id;
    missingId: {
      id = R.id.btn_cdk;
      Button btnCdk = rootView.findViewById(id);
      if (btnCdk == null) {
        break missingId;
      }

      id = R.id.et_cdk;
      EditText etCdk = rootView.findViewById(id);
      if (etCdk == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cdk;
      ImageView ivCdk = rootView.findViewById(id);
      if (ivCdk == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tv_kf;
      TextView tvKf = rootView.findViewById(id);
      if (tvKf == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityCdkBinding((LinearLayout) rootView, btnCdk, etCdk, etCode, ivBack, ivCdk,
          ivRefresh, tvKf);
    }
    // Resolves the numeric ID to its resource name for the message; with several views absent,
    // only the first in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
