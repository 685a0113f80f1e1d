/*
 * ButterKnife binding for TypefaceAdapter.ViewHolder: the constructor finds the font text view and
 * the preview image by id in the item view and stores both on the holder, and unbind sets them
 * back to null. Both lookups are required.
 */
package com.quadalin.wannengcamera.pingtuwang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadalin.wannengcamera.R;

/**
 * 02.拼图王：字体
 *
 */
public class TypefaceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypefaceAdapter.ViewHolder target;

  @UiThread
  public TypefaceAdapter$ViewHolder_ViewBinding(TypefaceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_typeface = Utils.findRequiredViewAsType(source, R.id.tv_typeface, "field 'tv_typeface'", TextView.class);
    target.img_url = Utils.findRequiredViewAsType(source, R.id.img_url, "field 'img_url'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypefaceAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_typeface = null;
    target.img_url = null;
  }
}
