/*
 * Connects AddMosaicAct's annotated view fields to the views in its layout and releases them
 * again. The one-argument constructor searches the activity's window decor view. The two-argument
 * constructor looks up each id under the given root and assigns the cast view straight into the
 * activity's package-visible field. unbind nulls every field and clears its own target, so each
 * binding can be released only once.
 */
package com.quadalin.wannengcamera.pingtuwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadalin.wannengcamera.R;

public class AddMosaicAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it can clear the same activity's fields. Null afterwards marks the
   * binding as spent.
   */
  private AddMosaicAct target;

  @UiThread
  public AddMosaicAct_ViewBinding(AddMosaicAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMosaicAct_ViewBinding(AddMosaicAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvDetermine = Utils.findRequiredViewAsType(source, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.imgMosaicDefault = Utils.findRequiredViewAsType(source, R.id.img_mosaic_default, "field 'imgMosaicDefault'", ImageView.class);
    target.imgMosaicVague = Utils.findRequiredViewAsType(source, R.id.img_mosaic_vague, "field 'imgMosaicVague'", ImageView.class);
    target.llMosaicType = Utils.findRequiredViewAsType(source, R.id.ll_mosaic_type, "field 'llMosaicType'", LinearLayout.class);
    target.tvSizeOne = Utils.findRequiredViewAsType(source, R.id.tv_size_one, "field 'tvSizeOne'", TextView.class);
    target.tvSizeTwo = Utils.findRequiredViewAsType(source, R.id.tv_size_two, "field 'tvSizeTwo'", TextView.class);
    target.tvSizeThree = Utils.findRequiredViewAsType(source, R.id.tv_size_three, "field 'tvSizeThree'", TextView.class);
    target.tvSizeFour = Utils.findRequiredViewAsType(source, R.id.tv_size_four, "field 'tvSizeFour'", TextView.class);
    target.tvSizeFive = Utils.findRequiredViewAsType(source, R.id.tv_size_five, "field 'tvSizeFive'", TextView.class);
    target.tvRevoke = Utils.findRequiredViewAsType(source, R.id.tv_revoke, "field 'tvRevoke'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMosaicAct target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views through these fields
    // after unbinding.
    target.ivBack = null;
    target.tvDetermine = null;
    target.rlTitle = null;
    target.llMain = null;
    target.imgMosaicDefault = null;
    target.imgMosaicVague = null;
    target.llMosaicType = null;
    target.tvSizeOne = null;
    target.tvSizeTwo = null;
    target.tvSizeThree = null;
    target.tvSizeFour = null;
    target.tvSizeFive = null;
    target.tvRevoke = null;
    target.tvClear = null;
  }
}
