/*
 * Connects a PreservationAct to its layout: the constructors find each view by id under a root
 * view, check its widget type and assign it to the activity's field, and unbind clears those
 * fields once. ButterKnife.bind(this) in PreservationAct builds this binding with the window's
 * decor view as the root, so the activity's content view must already be set.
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

public class PreservationAct_ViewBinding implements Unbinder {
  private PreservationAct activity;

  @UiThread
  public PreservationAct_ViewBinding(PreservationAct activity) {
    // Same root choice as ButterKnife.bind on an activity: the decor view covers the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PreservationAct_ViewBinding(PreservationAct activity, View source) {
    this.activity = activity;

    // Every lookup throws if its id is missing or holds the wrong type, so the layout must contain
    // all these ids, each with the widget type of its field.
    activity.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    activity.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    activity.tv_path = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tv_path'", TextView.class);
    activity.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    activity.tvBackHome = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    activity.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
    activity.llWeChatShare = Utils.findRequiredViewAsType(source, R.id.ll_we_chat_share, "field 'llWeChatShare'", LinearLayout.class);
    activity.llWeChatMoments = Utils.findRequiredViewAsType(source, R.id.ll_we_chat_moments, "field 'llWeChatMoments'", LinearLayout.class);
    activity.llJiu = Utils.findRequiredViewAsType(source, R.id.ll_jiu, "", LinearLayout.class);
    activity.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    activity.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    activity.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    activity.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    activity.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", ImageView.class);
    activity.img6 = Utils.findRequiredViewAsType(source, R.id.img_6, "field 'img6'", ImageView.class);
    activity.img7 = Utils.findRequiredViewAsType(source, R.id.img_7, "field 'img7'", ImageView.class);
    activity.img8 = Utils.findRequiredViewAsType(source, R.id.img_8, "field 'img8'", ImageView.class);
    activity.img9 = Utils.findRequiredViewAsType(source, R.id.img_9, "field 'img9'", ImageView.class);
    activity.llImageEncryption = Utils.findRequiredViewAsType(source, R.id.ll_image_encryption, "field 'llImageEncryption'", LinearLayout.class);
    // findRequiredView does no type check, since the field is declared as a plain View; any widget
    // under that id fits.
    activity.llImageEncryptionView = Utils.findRequiredView(source, R.id.ll_image_encryption_view, "field 'llImageEncryptionView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PreservationAct activity = this.activity;
    // A repeat call throws because the reference is nulled on the first call.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Clearing the fields drops the activity's hold on the views; any use of them in the activity
    // after this sees null.
    activity.rl_title = null;
    activity.img_close = null;
    activity.tv_path = null;
    activity.tv_home = null;
    activity.tvBackHome = null;
    activity.imgShow = null;
    activity.llWeChatShare = null;
    activity.llWeChatMoments = null;
    activity.llJiu = null;
    activity.img1 = null;
    activity.img2 = null;
    activity.img3 = null;
    activity.img4 = null;
    activity.img5 = null;
    activity.img6 = null;
    activity.img7 = null;
    activity.img8 = null;
    activity.img9 = null;
    activity.llImageEncryption = null;
    activity.llImageEncryptionView = null;
  }
}
