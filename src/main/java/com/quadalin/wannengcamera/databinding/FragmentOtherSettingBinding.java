/*
 * Binds the fragment_other_setting layout, a LinearLayout root holding nine required child views,
 * to public fields. inflate builds the tree and passes it to bind. bind finds every child by id in
 * a fixed order and either returns a binding holding them all or throws on the first one absent.
 * Callers then reach the views through the fields and display getRoot.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class FragmentOtherSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelUser;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final CheckBox push;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewFill;

  @NonNull
  public final RelativeLayout xieYi;

  @NonNull
  public final RelativeLayout yinSi;

  /**
   * Private so that instances come only from bind, which ensures every argument is non-null.
   */
  private FragmentOtherSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelUser,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llUpdate, @NonNull CheckBox push,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvVersion, @NonNull View viewFill,
      @NonNull RelativeLayout xieYi, @NonNull RelativeLayout yinSi) {
    this.rootView = rootView;
    this.cancelUser = cancelUser;
    this.llBack = llBack;
    this.llUpdate = llUpdate;
    this.push = push;
    this.rlTop = rlTop;
    this.tvVersion = tvVersion;
    this.viewFill = viewFill;
    this.xieYi = xieYi;
    this.yinSi = yinSi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: there is no parent, so no parent layout params are applied and
    // nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here, and adding to it is done explicitly
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_other_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break leaves this block with id still set to the lookup that failed, skipping the return.
    // The order below decides which id is named when several are missing: if ll_back and push are
    // both absent, only ll_back is reported.
    missingId: {
      id = R.id.cancel_user;
      TextView cancelUser = rootView.findViewById(id);
      if (cancelUser == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.push;
      CheckBox push = rootView.findViewById(id);
      if (push == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      id = R.id.xie_yi;
      RelativeLayout xieYi = rootView.findViewById(id);
      if (xieYi == null) {
        break missingId;
      }

      id = R.id.yin_si;
      RelativeLayout yinSi = rootView.findViewById(id);
      if (yinSi == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentOtherSettingBinding((LinearLayout) rootView, cancelUser, llBack, llUpdate,
          push, rlTop, tvVersion, viewFill, xieYi, yinSi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
