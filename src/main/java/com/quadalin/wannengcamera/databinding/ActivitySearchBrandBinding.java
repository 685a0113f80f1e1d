/*
 * Binds an activity_search_brand tree to its LinearLayout root and nine typed children: an
 * EditText, two TextViews, an ImageView, three LinearLayouts and two RecyclerViews. Either inflate
 * overload builds the tree and passes it to bind; bind can also be called on a tree obtained
 * elsewhere. bind checks all nine ids in field order before constructing, so a returned instance
 * never holds a null field.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/** Holds direct references to the views of activity_search_brand, rooted in a LinearLayout. */
public final class ActivitySearchBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSearch is declared as a TextView, so only TextView methods are available on it without a
   * further cast.
   */
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout mLinearNet;

  @NonNull
  public final LinearLayout mLinearOther;

  @NonNull
  public final RecyclerView ryNetBrand;

  @NonNull
  public final RecyclerView ryOtherBrand;

  @NonNull
  public final TextView tv1;

  private ActivitySearchBrandBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch, @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull LinearLayout llEmpty, @NonNull LinearLayout mLinearNet, @NonNull LinearLayout mLinearOther, @NonNull RecyclerView ryNetBrand, @NonNull RecyclerView ryOtherBrand, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.mLinearNet = mLinearNet;
    this.mLinearOther = mLinearOther;
    this.ryNetBrand = ryNetBrand;
    this.ryOtherBrand = ryOtherBrand;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater; parent is still
    // passed so the root gets LayoutParams suited to it.
    View root = inflater.inflate(R.layout.activity_search_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Lookups stop at the first missing id, which the error names. */
  @NonNull
  public static ActivitySearchBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      // The ids mLinearNet and mLinearOther keep their camel-case spelling, so the field names
      // match the ids exactly; renaming either id in the layout breaks this reference at compile
      // time.
      id = R.id.mLinearNet;
      LinearLayout mLinearNet = rootView.findViewById(id);
      if (mLinearNet == null) {
        break missingId;
      }

      id = R.id.mLinearOther;
      LinearLayout mLinearOther = rootView.findViewById(id);
      if (mLinearOther == null) {
        break missingId;
      }

      id = R.id.ry_net_brand;
      RecyclerView ryNetBrand = rootView.findViewById(id);
      if (ryNetBrand == null) {
        break missingId;
      }

      id = R.id.ry_other_brand;
      RecyclerView ryOtherBrand = rootView.findViewById(id);
      if (ryOtherBrand == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout throws ClassCastException
      // only once all nine children are found.
      return new ActivitySearchBrandBinding((LinearLayout) rootView, btnSearch, etSearch, ivBack, llEmpty, mLinearNet, mLinearOther, ryNetBrand, ryOtherBrand, tv1);
    }
    // For example, if every lookup up to ll_empty succeeds but mLinearNet is absent, id is
    // R.id.mLinearNet and the message ends with id/mLinearNet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
