/*
 * Gives typed access to the views of the activity_brand layout, whose root is a ConstraintLayout.
 * inflate builds the tree and passes its root to bind. bind finds each required child by ID in a
 * fixed order, stops at the first one absent, and throws with that ID's resource name. Only when
 * all twelve children are found does the private constructor store them, so a returned binding
 * never holds a null view.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.EnableEditText;

public final class ActivityBrandBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout only after all lookups
   * succeed, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's EnableEditText, so the view with this ID must be that class or a subclass.
   * Otherwise the cast of findViewById's generic result on assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EnableEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final RecyclerView ryOtherBrand;

  @NonNull
  public final RecyclerView ryYourBrand;

  @NonNull
  public final TextView tvKf;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOtherBrand;

  @NonNull
  public final TextView tvYourBrand;

  @NonNull
  public final WebView web;

  /**
   * Only stores the references; bind has already checked each one for null.
   */
  private ActivityBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnableEditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivTopBg,
      @NonNull RelativeLayout layoutSearch, @NonNull RelativeLayout ll1,
      @NonNull RecyclerView ryOtherBrand, @NonNull RecyclerView ryYourBrand, @NonNull TextView tvKf,
      @NonNull TextView tvMessage, @NonNull TextView tvOtherBrand, @NonNull TextView tvYourBrand,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivTopBg = ivTopBg;
    this.layoutSearch = layoutSearch;
    this.ll1 = ll1;
    this.ryOtherBrand = ryOtherBrand;
    this.ryYourBrand = ryYourBrand;
    this.tvKf = tvKf;
    this.tvMessage = tvMessage;
    this.tvOtherBrand = tvOtherBrand;
    this.tvYourBrand = tvYourBrand;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's own root, which bind needs;
    // attaching, when asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_brand, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found.
    int id;
    // Any break leaves this labeled block and skips the return, falling through to the exception
    // below.
    missingId: {
      id = R.id.et_search;
      EnableEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.ll_1;
      RelativeLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ry_other_brand;
      RecyclerView ryOtherBrand = rootView.findViewById(id);
      if (ryOtherBrand == null) {
        break missingId;
      }

      id = R.id.ry_your_brand;
      RecyclerView ryYourBrand = rootView.findViewById(id);
      if (ryYourBrand == null) {
        break missingId;
      }

      id = R.id.tv_kf;
      TextView tvKf = rootView.findViewById(id);
      if (tvKf == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_other_brand;
      TextView tvOtherBrand = rootView.findViewById(id);
      if (tvOtherBrand == null) {
        break missingId;
      }

      id = R.id.tv_your_brand;
      TextView tvYourBrand = rootView.findViewById(id);
      if (tvYourBrand == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type fails after every child has
      // already been located.
      return new ActivityBrandBinding((ConstraintLayout) rootView, etSearch, ivBack, ivTopBg,
          layoutSearch, ll1, ryOtherBrand, ryYourBrand, tvKf, tvMessage, tvOtherBrand, tvYourBrand,
          web);
    }
    // The label and this local variable share the name missingId but live in separate namespaces.
    // This one holds the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
