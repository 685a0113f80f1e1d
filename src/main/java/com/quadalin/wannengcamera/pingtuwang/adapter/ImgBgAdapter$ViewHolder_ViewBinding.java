/*
 * ButterKnife binding for ImgBgAdapter.ViewHolder: the constructor finds the image, border,
 * selection and VIP badge views by id in the item view and stores them on the holder, and unbind
 * sets all four back to null. Every lookup is required, so an item layout lacking one of these ids
 * fails when the holder is created.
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

public class ImgBgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImgBgAdapter.ViewHolder target;

  @UiThread
  public ImgBgAdapter$ViewHolder_ViewBinding(ImgBgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_colour = Utils.findRequiredViewAsType(source, R.id.img_colour, "field 'img_colour'", ImageView.class);
    target.view_bk = Utils.findRequiredView(source, R.id.view_bk, "field 'view_bk'");
    target.view_xz = Utils.findRequiredViewAsType(source, R.id.view_xz, "field 'view_xz'", TextView.class);
    target.imgVipBg = Utils.findRequiredViewAsType(source, R.id.img_vip_bg, "field 'imgVipBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgBgAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_colour = null;
    target.view_bk = null;
    target.view_xz = null;
    target.imgVipBg = null;
  }
}
