/*
 * Provides typed references to the fifteen required views of the gd_2d_map_layout layout. These
 * include two map views from separate SDKs, TextureMapView and a 2D MapView, along with two
 * RecyclerViews, a TabLayout and three include_title views. inflate builds the tree and passes it
 * to bind, which looks up each child by ID in a fixed order. bind builds the object around the
 * root LinearLayout only when all children are present. Both map views are required fields, so a
 * layout lacking either one fails in bind.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.baidu.mapapi.map.TextureMapView;
import com.quadalin.wannengcamera.R;
import com.google.android.material.tabs.TabLayout;
import com.utils.toolbox.weight.BoldTextView;

public final class Gd2dMapLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLL;

  /**
   * Typed as TextureMapView. If the layout declares baidu_mapview with another view class, the
   * cast in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextureMapView baiduMapview;

  @NonNull
  public final RecyclerView collectRc;

  @NonNull
  public final TextView confirm;

  /**
   * These are found from the root by their own IDs, so nesting in the layout does not matter.
   * findViewById returns the first depth-first match, so a duplicate ID elsewhere in the tree
   * would resolve to whichever comes first.
   */
  @NonNull
  public final AppCompatImageView includeTitleBack;

  @NonNull
  public final RelativeLayout includeTitleGroup;

  @NonNull
  public final BoldTextView includeTitleText;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llLock;

  /**
   * Typed as the 2D MapView, a separate view from baiduMapview. Because bind demands both, the
   * layout must always contain both map views.
   */
  @NonNull
  public final MapView mMapView;

  /**
   * collectRc and recyclerView are separate RecyclerViews. A RecyclerView shows no items until the
   * caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLock;

  private Gd2dMapLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressLL,
      @NonNull TextureMapView baiduMapview, @NonNull RecyclerView collectRc,
      @NonNull TextView confirm, @NonNull AppCompatImageView includeTitleBack,
      @NonNull RelativeLayout includeTitleGroup, @NonNull BoldTextView includeTitleText,
      @NonNull ImageView ivCollect, @NonNull ImageView ivLock, @NonNull LinearLayout llLock,
      @NonNull MapView mMapView, @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvLock) {
    this.rootView = rootView;
    this.addressLL = addressLL;
    this.baiduMapview = baiduMapview;
    this.collectRc = collectRc;
    this.confirm = confirm;
    this.includeTitleBack = includeTitleBack;
    this.includeTitleGroup = includeTitleGroup;
    this.includeTitleText = includeTitleText;
    this.ivCollect = ivCollect;
    this.ivLock = ivLock;
    this.llLock = llLock;
    this.mMapView = mMapView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvAddress = tvAddress;
    this.tvLock = tvLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Gd2dMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Gd2dMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.gd_2d_map_layout, parent, false);
    // true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Gd2dMapLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the view that was
    // absent.
    int id;
    // Every failed lookup breaks to the shared throw below. Order decides the report: if both
    // addressLL and tv_lock are missing, addressLL is named because it is checked first.
    missingId: {
      id = R.id.addressLL;
      LinearLayout addressLL = (LinearLayout) rootView.findViewById(id);
      if (addressLL == null) {
        break missingId;
      }

      id = R.id.baidu_mapview;
      TextureMapView baiduMapview = (TextureMapView) rootView.findViewById(id);
      if (baiduMapview == null) {
        break missingId;
      }

      id = R.id.collectRc;
      RecyclerView collectRc = (RecyclerView) rootView.findViewById(id);
      if (collectRc == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.include_title_back;
      AppCompatImageView includeTitleBack = (AppCompatImageView) rootView.findViewById(id);
      if (includeTitleBack == null) {
        break missingId;
      }

      id = R.id.include_title_group;
      RelativeLayout includeTitleGroup = (RelativeLayout) rootView.findViewById(id);
      if (includeTitleGroup == null) {
        break missingId;
      }

      id = R.id.include_title_text;
      BoldTextView includeTitleText = (BoldTextView) rootView.findViewById(id);
      if (includeTitleText == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = (ImageView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ll_lock;
      LinearLayout llLock = (LinearLayout) rootView.findViewById(id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.mMapView;
      MapView mMapView = (MapView) rootView.findViewById(id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = (TextView) rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new Gd2dMapLayoutBinding((LinearLayout) rootView, addressLL, baiduMapview, collectRc,
          confirm, includeTitleBack, includeTitleGroup, includeTitleText, ivCollect, ivLock, llLock,
          mMapView, recyclerView, tabLayout, tvAddress, tvLock);
    }
    // The ID is converted to its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
