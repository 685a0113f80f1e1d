/*
 * Gives typed access to five views of layout_custom_brand: a LinearLayout, two ImageViews and two
 * RelativeLayouts numbered 1 and 2. inflate creates the view tree, and bind resolves the children
 * in the order ll_brand, zoom_type1, zoom_type2, zoom_type_rl1, zoom_type_rl2. A binding exists
 * only when all five were found; otherwise bind throws.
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

/** Holds direct references to the views of layout_custom_brand (the logo style choice). */
public final class LayoutCustomBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBrand;

  /**
   * Every public field is final and set once by the constructor, so a binding cannot be pointed at
   * another view later.
   */
  @NonNull
  public final ImageView zoomType1;

  @NonNull
  public final ImageView zoomType2;

  @NonNull
  public final RelativeLayout zoomTypeRl1;

  @NonNull
  public final RelativeLayout zoomTypeRl2;

  private LayoutCustomBrandBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBrand, @NonNull ImageView zoomType1, @NonNull ImageView zoomType2, @NonNull RelativeLayout zoomTypeRl1, @NonNull RelativeLayout zoomTypeRl2) {
    this.rootView = rootView;
    this.llBrand = llBrand;
    this.zoomType1 = zoomType1;
    this.zoomType2 = zoomType2;
    this.zoomTypeRl1 = zoomTypeRl1;
    this.zoomTypeRl2 = zoomTypeRl2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request; attachToParent true with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_custom_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Lookups stop at the first missing id, which the error names. */
  @NonNull
  public static LayoutCustomBrandBinding bind(@NonNull View rootView) {
    // For example, if zoom_type2 is absent, llBrand and zoomType1 are found, the third lookup
    // returns null, and the message names zoom_type2; the two RelativeLayouts are never searched.
    int id;
    missingId: {
      id = R.id.ll_brand;
      LinearLayout llBrand = rootView.findViewById(id);
      if (llBrand == null) {
        break missingId;
      }

      id = R.id.zoom_type1;
      ImageView zoomType1 = rootView.findViewById(id);
      if (zoomType1 == null) {
        break missingId;
      }

      id = R.id.zoom_type2;
      ImageView zoomType2 = rootView.findViewById(id);
      if (zoomType2 == null) {
        break missingId;
      }

      id = R.id.zoom_type_rl1;
      RelativeLayout zoomTypeRl1 = rootView.findViewById(id);
      if (zoomTypeRl1 == null) {
        break missingId;
      }

      id = R.id.zoom_type_rl2;
      RelativeLayout zoomTypeRl2 = rootView.findViewById(id);
      if (zoomTypeRl2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a LinearLayout, even
      // if all five children were found.
      return new LayoutCustomBrandBinding((LinearLayout) rootView, llBrand, zoomType1, zoomType2, zoomTypeRl1, zoomTypeRl2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
