/*
 * ButterKnife binding for TemplateAdapter.ViewHolder: the constructor looks up the template image,
 * its RelativeLayout container and the VIP badge by id in the item view and stores them on the
 * holder, and unbind sets all three to null. Each lookup is required, so a layout without one of
 * these ids fails when the holder is created.
 */
package com.quadalin.wannengcamera.pingtuwang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadalin.wannengcamera.R;

/**
 * 01.拼图王：模板
 *
 */
public class TemplateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemplateAdapter.ViewHolder target;

  @UiThread
  public TemplateAdapter$ViewHolder_ViewBinding(TemplateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_template = Utils.findRequiredViewAsType(source, R.id.img_template, "field 'img_template'", ImageView.class);
    target.rlTemplate = Utils.findRequiredViewAsType(source, R.id.rl_template, "field 'rlTemplate'", RelativeLayout.class);
    target.imgTemplateVip = Utils.findRequiredViewAsType(source, R.id.img_template_vip, "field 'imgTemplateVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_template = null;
    target.rlTemplate = null;
    target.imgTemplateVip = null;
  }
}
