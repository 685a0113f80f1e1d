/*
 * Connects a LatticeImgAct instance to the views of its inflated layout. A constructor looks up
 * each required view by resource id under a root view, casts it to the expected widget class and
 * writes it straight into the activity's field. unbind later clears those same fields. The
 * activity's fields must stay non-private and in this package because they are assigned directly.
 * Construction must come after the layout is in place, and unbind may run only once per binding.
 */
package com.quadalin.wannengcamera.pingtuwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadalin.wannengcamera.R;

public class LatticeImgAct_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the binding as already cleared.
   */
  private LatticeImgAct activity;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's whole view tree
   * can be found; call it only after the content view is set, or each lookup fails.
   */
  @UiThread
  public LatticeImgAct_ViewBinding(LatticeImgAct activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Lets a caller pass any root view; ids outside that subtree are not found.
   */
  @UiThread
  public LatticeImgAct_ViewBinding(LatticeImgAct activity, View source) {
    this.activity = activity;

    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class, naming the field from the description string. So the layout must contain
    // every id listed here, with widget types that match the field types.
    activity.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    activity.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    activity.rl_img01 = Utils.findRequiredViewAsType(source, R.id.rl_img01, "field 'rl_img01'", RelativeLayout.class);
    activity.rl_img02 = Utils.findRequiredViewAsType(source, R.id.rl_img02, "field 'rl_img02'", RelativeLayout.class);
    activity.rl_img03 = Utils.findRequiredViewAsType(source, R.id.rl_img03, "field 'rl_img03'", RelativeLayout.class);
    activity.rl_img04 = Utils.findRequiredViewAsType(source, R.id.rl_img04, "field 'rl_img04'", RelativeLayout.class);
    activity.rl_img05 = Utils.findRequiredViewAsType(source, R.id.rl_img05, "field 'rl_img05'", RelativeLayout.class);
    activity.rl_img06 = Utils.findRequiredViewAsType(source, R.id.rl_img06, "field 'rl_img06'", RelativeLayout.class);
    activity.rl_img07 = Utils.findRequiredViewAsType(source, R.id.rl_img07, "field 'rl_img07'", RelativeLayout.class);
    activity.rl_img08 = Utils.findRequiredViewAsType(source, R.id.rl_img08, "field 'rl_img08'", RelativeLayout.class);
    activity.rl_img09 = Utils.findRequiredViewAsType(source, R.id.rl_img09, "field 'rl_img09'", RelativeLayout.class);
    // img_01 to img_09 and img_1 to img_9 are separate ids and separate fields; renaming one in
    // the layout or the activity means editing its line here and its line in unbind.
    activity.img_01 = Utils.findRequiredViewAsType(source, R.id.img_01, "field 'img_01'", ImageView.class);
    activity.img_02 = Utils.findRequiredViewAsType(source, R.id.img_02, "field 'img_02'", ImageView.class);
    activity.img_03 = Utils.findRequiredViewAsType(source, R.id.img_03, "field 'img_03'", ImageView.class);
    activity.img_04 = Utils.findRequiredViewAsType(source, R.id.img_04, "field 'img_04'", ImageView.class);
    activity.img_05 = Utils.findRequiredViewAsType(source, R.id.img_05, "field 'img_05'", ImageView.class);
    activity.img_06 = Utils.findRequiredViewAsType(source, R.id.img_06, "field 'img_06'", ImageView.class);
    activity.img_07 = Utils.findRequiredViewAsType(source, R.id.img_07, "field 'img_07'", ImageView.class);
    activity.img_08 = Utils.findRequiredViewAsType(source, R.id.img_08, "field 'img_08'", ImageView.class);
    activity.img_09 = Utils.findRequiredViewAsType(source, R.id.img_09, "field 'img_09'", ImageView.class);
    activity.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    activity.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    activity.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", ImageView.class);
    activity.img_4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img_4'", ImageView.class);
    activity.img_5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img_5'", ImageView.class);
    activity.img_6 = Utils.findRequiredViewAsType(source, R.id.img_6, "field 'img_6'", ImageView.class);
    activity.img_7 = Utils.findRequiredViewAsType(source, R.id.img_7, "field 'img_7'", ImageView.class);
    activity.img_8 = Utils.findRequiredViewAsType(source, R.id.img_8, "field 'img_8'", ImageView.class);
    activity.img_9 = Utils.findRequiredViewAsType(source, R.id.img_9, "field 'img_9'", ImageView.class);
    activity.tv_preservation = Utils.findRequiredViewAsType(source, R.id.tv_preservation, "field 'tv_preservation'", TextView.class);
    activity.imgSelectPicture = Utils.findRequiredViewAsType(source, R.id.img_select_picture, "field 'imgSelectPicture'", ImageView.class);
    activity.llShowJiu = Utils.findRequiredViewAsType(source, R.id.ll_show_jiu, "field 'llShowJiu'", LinearLayout.class);
    // The RecyclerView fields are only bound here; adapters and layout managers are left for the
    // activity to set after binding.
    activity.reJiuTemplate = Utils.findRequiredViewAsType(source, R.id.re_jiu_template, "field 'reJiuTemplate'", RecyclerView.class);
    activity.reSelectColor = Utils.findRequiredViewAsType(source, R.id.re_select_color, "field 'reSelectColor'", RecyclerView.class);
    activity.tvStyleReduction = Utils.findRequiredViewAsType(source, R.id.tv_style_reduction, "field 'tvStyleReduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatticeImgAct activity = this.activity;
    // A second unbind on the same binding reaches this throw, since the reference is cleared on
    // the first call.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling every field drops the activity's references to the view tree; later reads of these
    // fields in the activity get null.
    activity.rl_title = null;
    activity.img_close = null;
    activity.rl_img01 = null;
    activity.rl_img02 = null;
    activity.rl_img03 = null;
    activity.rl_img04 = null;
    activity.rl_img05 = null;
    activity.rl_img06 = null;
    activity.rl_img07 = null;
    activity.rl_img08 = null;
    activity.rl_img09 = null;
    activity.img_01 = null;
    activity.img_02 = null;
    activity.img_03 = null;
    activity.img_04 = null;
    activity.img_05 = null;
    activity.img_06 = null;
    activity.img_07 = null;
    activity.img_08 = null;
    activity.img_09 = null;
    activity.img_1 = null;
    activity.img_2 = null;
    activity.img_3 = null;
    activity.img_4 = null;
    activity.img_5 = null;
    activity.img_6 = null;
    activity.img_7 = null;
    activity.img_8 = null;
    activity.img_9 = null;
    activity.tv_preservation = null;
    activity.imgSelectPicture = null;
    activity.llShowJiu = null;
    activity.reJiuTemplate = null;
    activity.reSelectColor = null;
    activity.tvStyleReduction = null;
  }
}
