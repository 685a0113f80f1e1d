/*
 * Binds ImageCropActivity's back button, save button and crop view, found in the window's decor
 * view or a given root, by assigning them into the activity's fields. unbind nulls those fields
 * once and fails on any later call.
 */
package com.quadalin.wannengcamera.pingtuwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.crop.CropImageView;

public class ImageCropActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null target means the fields were already released.
   */
  private ImageCropActivity target;

  @UiThread
  public ImageCropActivity_ViewBinding(ImageCropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageCropActivity_ViewBinding(ImageCropActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The view with this id must be a CropImageView, or the lookup throws.
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.crop_imageView, "field 'cropImageView'", CropImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageCropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSave = null;
    target.cropImageView = null;
  }
}
