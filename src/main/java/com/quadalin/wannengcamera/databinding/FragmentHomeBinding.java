/*
 * Binds the fragment_home layout, whose FrameLayout root holds a ConstraintLayout, an ImageView,
 * five RecyclerViews, a SmartRefreshLayout, a TopScrollView, a TextView and a ViewPager2. The two
 * inflate overloads funnel into bind, which resolves the ids in a fixed order and throws with the
 * first missing one's name. layoutBackground is the root itself rather than a looked-up child, so
 * it and getRoot refer to the same FrameLayout.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.TopScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final FrameLayout layoutBackground;

  @NonNull
  public final RecyclerView rvCate;

  @NonNull
  public final RecyclerView rvCateCopy;

  @NonNull
  public final RecyclerView rvCateList;

  @NonNull
  public final RecyclerView rvOne;

  @NonNull
  public final RecyclerView rvTwo;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TopScrollView sv;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCenter, @NonNull ImageView ivTop,
      @NonNull FrameLayout layoutBackground, @NonNull RecyclerView rvCate,
      @NonNull RecyclerView rvCateCopy, @NonNull RecyclerView rvCateList,
      @NonNull RecyclerView rvOne, @NonNull RecyclerView rvTwo, @NonNull SmartRefreshLayout srl,
      @NonNull TopScrollView sv, @NonNull TextView tvGetAddress, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clCenter = clCenter;
    this.ivTop = ivTop;
    this.layoutBackground = layoutBackground;
    this.rvCate = rvCate;
    this.rvCateCopy = rvCateCopy;
    this.rvCateList = rvCateList;
    this.rvOne = rvOne;
    this.rvTwo = rvTwo;
    this.srl = srl;
    this.sv = sv;
    this.tvGetAddress = tvGetAddress;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is built without a container and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, not the parent; attaching
    // is then done by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup first stores its id, so after a break id names exactly the view that was
    // missing and later ids are never searched.
    missingId: {
      id = R.id.cl_center;
      ConstraintLayout clCenter = rootView.findViewById(id);
      if (clCenter == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // layoutBackground reuses the root instead of searching for it, so it needs no null check; a
      // root that is not a FrameLayout throws ClassCastException at this cast.
      FrameLayout layoutBackground = (FrameLayout) rootView;

      id = R.id.rv_cate;
      RecyclerView rvCate = rootView.findViewById(id);
      if (rvCate == null) {
        break missingId;
      }

      id = R.id.rv_cate_copy;
      RecyclerView rvCateCopy = rootView.findViewById(id);
      if (rvCateCopy == null) {
        break missingId;
      }

      id = R.id.rv_cate_list;
      RecyclerView rvCateList = rootView.findViewById(id);
      if (rvCateList == null) {
        break missingId;
      }

      id = R.id.rv_one;
      RecyclerView rvOne = rootView.findViewById(id);
      if (rvOne == null) {
        break missingId;
      }

      id = R.id.rv_two;
      RecyclerView rvTwo = rootView.findViewById(id);
      if (rvTwo == null) {
        break missingId;
      }

      id = R.id.srl;
      // The view with id srl must be a SmartRefreshLayout or subclass, and sv below a
      // TopScrollView; any other class fails the assignment with ClassCastException.
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.sv;
      TopScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_get_address;
      TextView tvGetAddress = rootView.findViewById(id);
      if (tvGetAddress == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Here all eleven looked-up views are non-null, and the root is passed twice, once as
      // rootView and once as layoutBackground.
      return new FragmentHomeBinding((FrameLayout) rootView, clCenter, ivTop, layoutBackground,
          rvCate, rvCateCopy, rvCateList, rvOne, rvTwo, srl, sv, tvGetAddress, viewPager);
    }
    // Example: with cl_center and iv_top present but rv_cate absent, the chain stops at rv_cate
    // and the message reports rv_cate's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
