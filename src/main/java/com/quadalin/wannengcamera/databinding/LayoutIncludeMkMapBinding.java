/*
 * Binds layout_include_mk_map, a LinearLayout root over seven child views, two of them
 * RoundedImageView. inflate builds the tree and hands its root to bind. LayoutIncludeMapBinding
 * also calls bind on its include_map_mk child, so the lookups then cover only that subtree. Unlike
 * the map binding beside it, no field here is the root itself, so the root is reachable only
 * through getRoot.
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

public final class LayoutIncludeMkMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearQrcodeMake;

  @NonNull
  public final LinearLayout linearQrcodeMake1;

  /**
   * Typed as ImageView; bind assigns the lookup result to this type, so a view of another class
   * under linear_qrcode_make_img throws ClassCastException.
   */
  @NonNull
  public final ImageView linearQrcodeMakeImg;

  @NonNull
  public final RoundedImageView mapClick;

  /**
   * The same id is used in LayoutIncludeJrMapBinding; the two stay separate because each bind
   * searches only below its own root.
   */
  @NonNull
  public final ImageView mapLocation;

  @NonNull
  public final RoundedImageView qrCodeImgTopMake;

  @NonNull
  public final RelativeLayout rlMakeMap;

  private LayoutIncludeMkMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearQrcodeMake, @NonNull LinearLayout linearQrcodeMake1,
      @NonNull ImageView linearQrcodeMakeImg, @NonNull RoundedImageView mapClick,
      @NonNull ImageView mapLocation, @NonNull RoundedImageView qrCodeImgTopMake,
      @NonNull RelativeLayout rlMakeMap) {
    this.rootView = rootView;
    this.linearQrcodeMake = linearQrcodeMake;
    this.linearQrcodeMake1 = linearQrcodeMake1;
    this.linearQrcodeMakeImg = linearQrcodeMakeImg;
    this.mapClick = mapClick;
    this.mapLocation = mapLocation;
    this.qrCodeImgTopMake = qrCodeImgTopMake;
    this.rlMakeMap = rlMakeMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeMkMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeMkMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_include_mk_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeMkMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.linear_qrcode_make;
      LinearLayout linearQrcodeMake = rootView.findViewById(id);
      if (linearQrcodeMake == null) {
        break missingId;
      }

      id = R.id.linear_qrcode_make1;
      LinearLayout linearQrcodeMake1 = rootView.findViewById(id);
      if (linearQrcodeMake1 == null) {
        break missingId;
      }

      id = R.id.linear_qrcode_make_img;
      ImageView linearQrcodeMakeImg = rootView.findViewById(id);
      if (linearQrcodeMakeImg == null) {
        break missingId;
      }

      id = R.id.map_click;
      RoundedImageView mapClick = rootView.findViewById(id);
      if (mapClick == null) {
        break missingId;
      }

      id = R.id.map_location;
      ImageView mapLocation = rootView.findViewById(id);
      if (mapLocation == null) {
        break missingId;
      }

      id = R.id.qr_code_img_top_make;
      RoundedImageView qrCodeImgTopMake = rootView.findViewById(id);
      if (qrCodeImgTopMake == null) {
        break missingId;
      }

      id = R.id.rl_make_map;
      RelativeLayout rlMakeMap = rootView.findViewById(id);
      if (rlMakeMap == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a root that is not a LinearLayout gives
      // ClassCastException only once every child has been found.
      return new LayoutIncludeMkMapBinding((LinearLayout) rootView, linearQrcodeMake,
          linearQrcodeMake1, linearQrcodeMakeImg, mapClick, mapLocation, qrCodeImgTopMake,
          rlMakeMap);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
