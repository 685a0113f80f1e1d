/*
 * Binds the fragment_user_center layout to typed fields. inflate builds the tree and passes it to
 * bind, which resolves each required child by ID and wraps them together with the root. The root
 * itself is also exposed as the field group, so group and getRoot refer to the same LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class FragmentUserCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. It is set from the cast in bind rather than from a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBindNumber;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTime;

  @NonNull
  public final View viewFill;

  private FragmentUserCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull LinearLayout llBack, @NonNull TextView logOut, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvBindNumber, @NonNull TextView tvUserId, @NonNull TextView tvUserName,
      @NonNull TextView tvUserTime, @NonNull View viewFill) {
    this.rootView = rootView;
    this.group = group;
    this.llBack = llBack;
    this.logOut = logOut;
    this.rlTop = rlTop;
    this.tvBindNumber = tvBindNumber;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvUserTime = tvUserTime;
    this.viewFill = viewFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, which bind needs.
    // Attaching happens below, and only when asked for.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when every child is present.
    LinearLayout group = (LinearLayout) rootView;

    int id;
    // A missing child breaks to the error path below, with id left at the ID that failed. Views
    // are checked in the order written, so ll_back is reported if it and later views are all
    // absent.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.log_out;
      TextView logOut = (TextView) rootView.findViewById(id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_bind_number;
      TextView tvBindNumber = (TextView) rootView.findViewById(id);
      if (tvBindNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = (TextView) rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_time;
      TextView tvUserTime = (TextView) rootView.findViewById(id);
      if (tvUserTime == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      // rootView and group receive the same LinearLayout; this second cast repeats the one made
      // before the lookups and cannot fail at this point.
      return new FragmentUserCenterBinding((LinearLayout) rootView, group, llBack, logOut, rlTop,
          tvBindNumber, tvUserId, tvUserName, tvUserTime, viewFill);
    }
    // The message carries the resource name of the first absent view instead of its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
