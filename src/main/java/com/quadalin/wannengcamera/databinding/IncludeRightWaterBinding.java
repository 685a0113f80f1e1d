/*
 * Binds include_right_water, a FrameLayout root holding two FrameLayout groups, a TextureView,
 * three ImageViews and an included layout. bind resolves the ids in order. For the included
 * layout, it finds the included root by its include id and wraps it with RightWaterBinding.bind,
 * so that nested binding rather than a raw view is stored. Any missing id ends the lookup and
 * raises a NullPointerException with the id's name; otherwise every field is non-null.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/** Holds direct references to the views of include_right_water (camera preview or photo with the corner watermark). */
public final class IncludeRightWaterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bitmapGroup;

  @NonNull
  public final ImageView imageVip;

  /**
   * Holds the nested binding; views inside the included layout are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final RightWaterBinding includeRightWater;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final FrameLayout textureGroup;

  /**
   * Found like any other view; this binding only stores the reference and does nothing with its
   * surface.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ImageView waterImage;

  /**
   * Private, and the argument order matches the lookup order in bind.
   */
  private IncludeRightWaterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bitmapGroup, @NonNull ImageView imageVip, @NonNull RightWaterBinding includeRightWater, @NonNull ImageView rightImg, @NonNull FrameLayout textureGroup, @NonNull TextureView textureView, @NonNull ImageView waterImage) {
    this.rootView = rootView;
    this.bitmapGroup = bitmapGroup;
    this.imageVip = imageVip;
    this.includeRightWater = includeRightWater;
    this.rightImg = rightImg;
    this.textureGroup = textureGroup;
    this.textureView = textureView;
    this.waterImage = waterImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRightWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRightWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the FrameLayout root that bind casts; the
    // optional attach follows.
    View root = inflater.inflate(R.layout.include_right_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Lookups stop at the first missing id, which the error names. */
  @NonNull
  public static IncludeRightWaterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bitmap_group;
      FrameLayout bitmapGroup = rootView.findViewById(id);
      if (bitmapGroup == null) {
        break missingId;
      }

      id = R.id.image_vip;
      ImageView imageVip = rootView.findViewById(id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.include_right_water;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // children comes from the nested binding.
      View includeRightWater = rootView.findViewById(id);
      if (includeRightWater == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a view. Its
      // result, not the raw view, goes into the includeRightWater field.
      RightWaterBinding binding_includeRightWater = RightWaterBinding.bind(includeRightWater);

      id = R.id.right_img;
      ImageView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      // Lookups after the include continue in the same labeled block, so a missing texture_group
      // or texture_view is reported the same way as the earlier ids.
      id = R.id.texture_group;
      FrameLayout textureGroup = rootView.findViewById(id);
      if (textureGroup == null) {
        break missingId;
      }

      id = R.id.texture_view;
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.water_image;
      ImageView waterImage = rootView.findViewById(id);
      if (waterImage == null) {
        break missingId;
      }

      // The root cast requires include_right_water's top element to be a FrameLayout.
      return new IncludeRightWaterBinding((FrameLayout) rootView, bitmapGroup, imageVip, binding_includeRightWater, rightImg, textureGroup, textureView, waterImage);
    }
    // For example, if water_image is missing, every earlier lookup has passed and the message
    // names com.quadalin.wannengcamera:id/water_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
