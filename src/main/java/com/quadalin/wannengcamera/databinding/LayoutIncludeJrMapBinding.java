/*
 * Binds layout_include_jr_map, a LinearLayout root over eleven child views, one a RoundedImageView
 * and one a plain View. inflate builds the tree and passes its root to bind.
 * LayoutIncludeMapBinding also calls bind directly on its include_map_jr child, so the lookups
 * then cover only that subtree. The binding holds view references and nothing else.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView;

public final class LayoutIncludeJrMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout liSetting2;

  /**
   * The same object as rootView; bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final LinearLayout linearJrMap;

  @NonNull
  public final RoundedImageView mapImg;

  @NonNull
  public final ImageView mapLight;

  @NonNull
  public final ImageView mapLocation;

  @NonNull
  public final ImageView mapLogo;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View mapPoint;

  @NonNull
  public final ImageView mapQrcode1;

  @NonNull
  public final ImageView mapQrcode2;

  @NonNull
  public final ImageView mapQrcode3;

  @NonNull
  public final RelativeLayout mapRl;

  @NonNull
  public final RelativeLayout rlSetting1;

  private LayoutIncludeJrMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liSetting2, @NonNull LinearLayout linearJrMap,
      @NonNull RoundedImageView mapImg, @NonNull ImageView mapLight, @NonNull ImageView mapLocation,
      @NonNull ImageView mapLogo, @NonNull View mapPoint, @NonNull ImageView mapQrcode1,
      @NonNull ImageView mapQrcode2, @NonNull ImageView mapQrcode3, @NonNull RelativeLayout mapRl,
      @NonNull RelativeLayout rlSetting1) {
    this.rootView = rootView;
    this.liSetting2 = liSetting2;
    this.linearJrMap = linearJrMap;
    this.mapImg = mapImg;
    this.mapLight = mapLight;
    this.mapLocation = mapLocation;
    this.mapLogo = mapLogo;
    this.mapPoint = mapPoint;
    this.mapQrcode1 = mapQrcode1;
    this.mapQrcode2 = mapQrcode2;
    this.mapQrcode3 = mapQrcode3;
    this.mapRl = mapRl;
    this.rlSetting1 = rlSetting1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeJrMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeJrMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_include_jr_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeJrMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.li_setting2;
      LinearLayout liSetting2 = rootView.findViewById(id);
      if (liSetting2 == null) {
        break missingId;
      }

      // This cast sits between lookups: with a root that is not a LinearLayout, a missing
      // li_setting2 gives NullPointerException, while a present one gives ClassCastException
      // before map_img is checked.
      LinearLayout linearJrMap = (LinearLayout) rootView;

      id = R.id.map_img;
      RoundedImageView mapImg = rootView.findViewById(id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.map_light;
      ImageView mapLight = rootView.findViewById(id);
      if (mapLight == null) {
        break missingId;
      }

      id = R.id.map_location;
      // map_location is also looked up by LayoutIncludeMkMapBinding; because each bind searches
      // only below its own root, the two bindings get distinct views when bound on separate
      // include roots.
      ImageView mapLocation = rootView.findViewById(id);
      if (mapLocation == null) {
        break missingId;
      }

      id = R.id.map_logo;
      ImageView mapLogo = rootView.findViewById(id);
      if (mapLogo == null) {
        break missingId;
      }

      id = R.id.map_point;
      View mapPoint = rootView.findViewById(id);
      if (mapPoint == null) {
        break missingId;
      }

      id = R.id.map_qrcode1;
      ImageView mapQrcode1 = rootView.findViewById(id);
      if (mapQrcode1 == null) {
        break missingId;
      }

      id = R.id.map_qrcode2;
      ImageView mapQrcode2 = rootView.findViewById(id);
      if (mapQrcode2 == null) {
        break missingId;
      }

      id = R.id.map_qrcode3;
      ImageView mapQrcode3 = rootView.findViewById(id);
      if (mapQrcode3 == null) {
        break missingId;
      }

      id = R.id.map_rl;
      RelativeLayout mapRl = rootView.findViewById(id);
      if (mapRl == null) {
        break missingId;
      }

      id = R.id.rl_setting1;
      RelativeLayout rlSetting1 = rootView.findViewById(id);
      if (rlSetting1 == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned non-null.
      return new LayoutIncludeJrMapBinding((LinearLayout) rootView, liSetting2, linearJrMap, mapImg,
          mapLight, mapLocation, mapLogo, mapPoint, mapQrcode1, mapQrcode2, mapQrcode3, mapRl,
          rlSetting1);
    }
    // Names only the first id found missing, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
