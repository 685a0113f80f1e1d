/*
 * Wraps the inflated map screen layout so callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate method builds the view tree from the layout resource
 * and passes it to bind. bind finds every required child by id, stops at the first one that is
 * missing, and hands the found views to the private constructor. The layout holds two map widgets,
 * an AMap MapView and a Baidu TextureMapView, plus a nested title binding. getRoot returns the top
 * LinearLayout that a screen would install as its content.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.baidu.mapapi.map.TextureMapView;
import com.quadalin.wannengcamera.R;
import com.google.android.material.tabs.TabLayout;

public final class Gd3dMapLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLL;

  @NonNull
  public final TextureMapView baiduMapview;

  @NonNull
  public final RecyclerView collectRc;

  /**
   * Holds a separate binding for the included title layout rather than a raw view, so its children
   * are reached through includeTitle's own fields.
   */
  @NonNull
  public final IncludeNewTitleBinding includeTitle;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final MapView mMapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddress;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private Gd3dMapLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressLL,
      @NonNull TextureMapView baiduMapview, @NonNull RecyclerView collectRc,
      @NonNull IncludeNewTitleBinding includeTitle, @NonNull ImageView ivCollect,
      @NonNull MapView mMapView, @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.addressLL = addressLL;
    this.baiduMapview = baiduMapview;
    this.collectRc = collectRc;
    this.includeTitle = includeTitle;
    this.ivCollect = ivCollect;
    this.mMapView = mMapView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Gd3dMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Gd3dMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view; attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.gd_3d_map_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the one-argument inflate passes null and false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Gd3dMapLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addressLL;
      LinearLayout addressLL = rootView.findViewById(id);
      if (addressLL == null) {
        break missingId;
      }

      id = R.id.baidu_mapview;
      TextureMapView baiduMapview = rootView.findViewById(id);
      if (baiduMapview == null) {
        break missingId;
      }

      id = R.id.collectRc;
      RecyclerView collectRc = rootView.findViewById(id);
      if (collectRc == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included root is handed to the nested binding's bind before the remaining lookups, so
      // anything that call throws leaves this method before the later ids are checked.
      IncludeNewTitleBinding bindingIncludeTitle = IncludeNewTitleBinding.bind(includeTitle);

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.mMapView;
      MapView mMapView = rootView.findViewById(id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a tree with a different root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new Gd3dMapLayoutBinding((LinearLayout) rootView, addressLL, baiduMapview, collectRc,
          bindingIncludeTitle, ivCollect, mMapView, recyclerView, tabLayout, tvAddress);
    }
    // Reached only through a break, while id still holds the lookup that returned null; for
    // example, if only tv_address is absent, all earlier lookups pass and the message names
    // tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
