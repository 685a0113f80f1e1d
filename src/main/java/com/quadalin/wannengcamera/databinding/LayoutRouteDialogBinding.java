package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/**
 * Binds layout_route_dialog: the two route maps and the statistics row; the root itself is rlRoute.
 */
public final class LayoutRouteDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutRouteTitleBinding includeRoute;

  @NonNull
  public final com.baidu.mapapi.map.TextureMapView mBaiduMapView;

  @NonNull
  public final com.amap.api.maps.TextureMapView mGaoDeMapView;

  @NonNull
  public final RelativeLayout rlRoute;

  private LayoutRouteDialogBinding(@NonNull RelativeLayout rootView, @NonNull LayoutRouteTitleBinding includeRoute, @NonNull com.baidu.mapapi.map.TextureMapView mBaiduMapView, @NonNull com.amap.api.maps.TextureMapView mGaoDeMapView, @NonNull RelativeLayout rlRoute) {
    this.rootView = rootView;
    this.includeRoute = includeRoute;
    this.mBaiduMapView = mBaiduMapView;
    this.mGaoDeMapView = mGaoDeMapView;
    this.rlRoute = rlRoute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRouteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRouteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_route_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRouteDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_route;
      View includeRoute = rootView.findViewById(id);
      if (includeRoute == null) {
        break missingId;
      }
      LayoutRouteTitleBinding binding_includeRoute = LayoutRouteTitleBinding.bind(includeRoute);

      id = R.id.m_baidu_map_view;
      com.baidu.mapapi.map.TextureMapView mBaiduMapView = rootView.findViewById(id);
      if (mBaiduMapView == null) {
        break missingId;
      }

      id = R.id.m_gao_de_map_view;
      com.amap.api.maps.TextureMapView mGaoDeMapView = rootView.findViewById(id);
      if (mGaoDeMapView == null) {
        break missingId;
      }

      RelativeLayout rlRoute = (RelativeLayout) rootView;

      return new LayoutRouteDialogBinding((RelativeLayout) rootView, binding_includeRoute, mBaiduMapView, mGaoDeMapView, rlRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
