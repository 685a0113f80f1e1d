/*
 * Wraps an inflated include_route_map tree in a typed object, so callers reach the nested title
 * binding, two map views from two different map libraries, and two RelativeLayouts without
 * repeating lookups. Both inflate overloads end in bind. bind resolves each child once, in a fixed
 * order, and either returns a binding with every field set or throws a NullPointerException naming
 * the first id it could not find. All fields are final, so the binding keeps the views found at
 * bind time.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.baidu.mapapi.map.TextureMapView;
import com.quadalin.wannengcamera.R;

/**
 * Binding for include_route_map: the route's AMap and Baidu map views under the route counts. rlLayoutMap is the root itself, the parent of both map views; rlRoute holds the counts.
 */
public final class IncludeRouteMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final LayoutRouteTitleBinding includeRoute;
  @NonNull
  public final TextureMapView mBaiduMapView;
  /**
   * The name is fully qualified because the imported Baidu TextureMapView already claims the
   * simple name; this field holds the AMap library's class.
   */
  @NonNull
  public final com.amap.api.maps.TextureMapView mGaoDeMapView;
  @NonNull
  public final RelativeLayout rlLayoutMap;
  @NonNull
  public final RelativeLayout rlRoute;

  private IncludeRouteMapBinding(@NonNull RelativeLayout rootView, @NonNull LayoutRouteTitleBinding includeRoute, @NonNull TextureMapView mBaiduMapView, @NonNull com.amap.api.maps.TextureMapView mGaoDeMapView, @NonNull RelativeLayout rlLayoutMap, @NonNull RelativeLayout rlRoute) {
    this.rootView = rootView;
    this.includeRoute = includeRoute;
    this.mBaiduMapView = mBaiduMapView;
    this.mGaoDeMapView = mGaoDeMapView;
    this.rlLayoutMap = rlLayoutMap;
    this.rlRoute = rlRoute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRouteMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRouteMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so the root still gets
    // layout params from parent and inflate returns the layout root itself; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.include_route_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRouteMapBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, each failed lookup breaks out while id still holds the failing id,
    // so the code after the block can report exactly which view was missing.
    missingId: {
      id = R.id.include_route;
      View includeRouteView = rootView.findViewById(id);
      if (includeRouteView == null) {
        break missingId;
      }
      // The nested layout is bound by its own binding class, which can throw on its own missing
      // children before the lookups below run.
      LayoutRouteTitleBinding includeRoute = LayoutRouteTitleBinding.bind(includeRouteView);
      id = R.id.m_baidu_map_view;
      TextureMapView mBaiduMapView = rootView.findViewById(id);
      if (mBaiduMapView == null) {
        break missingId;
      }
      id = R.id.m_gao_de_map_view;
      com.amap.api.maps.TextureMapView mGaoDeMapView = rootView.findViewById(id);
      if (mGaoDeMapView == null) {
        break missingId;
      }
      // the root itself: an <include> with its own id replaces the root's id
      RelativeLayout rlLayoutMap = (RelativeLayout) rootView;
      id = R.id.rl_route;
      RelativeLayout rlRoute = rootView.findViewById(id);
      if (rlRoute == null) {
        break missingId;
      }
      // rootView goes in twice, as the private root and as rlLayoutMap; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new IncludeRouteMapBinding((RelativeLayout) rootView, includeRoute, mBaiduMapView, mGaoDeMapView, rlLayoutMap, rlRoute);
    }
    // getResourceName turns the numeric id back into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
