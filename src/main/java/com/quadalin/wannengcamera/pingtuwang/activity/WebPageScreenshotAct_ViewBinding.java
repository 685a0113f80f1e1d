/*
 * Fills each view field of WebPageScreenshotAct by finding its id under a root view and checking
 * that it has the expected widget type. unbind clears those fields again, and it can run only once
 * per binding.
 */
package com.quadalin.wannengcamera.pingtuwang.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadalin.wannengcamera.R;

public class WebPageScreenshotAct_ViewBinding implements Unbinder {
  private WebPageScreenshotAct target;

  @UiThread
  public WebPageScreenshotAct_ViewBinding(WebPageScreenshotAct target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPageScreenshotAct_ViewBinding(WebPageScreenshotAct target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when a required view is missing or
    // has another type.
    target.edWebsite = Utils.findRequiredViewAsType(source, R.id.ed_website, "field 'edWebsite'", EditText.class);
    target.btLoading = Utils.findRequiredViewAsType(source, R.id.bt_loading, "field 'btLoading'", Button.class);
    target.btIntercept = Utils.findRequiredViewAsType(source, R.id.bt_intercept, "field 'btIntercept'", Button.class);
    target.webPage = Utils.findRequiredViewAsType(source, R.id.web_page, "field 'webPage'", WebView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.txNext = Utils.findRequiredViewAsType(source, R.id.tx_next, "field 'txNext'", TextView.class);
    target.tvWww = Utils.findRequiredViewAsType(source, R.id.tv_www, "field 'tvWww'", TextView.class);
    target.tvCom = Utils.findRequiredViewAsType(source, R.id.tv_com, "field 'tvCom'", TextView.class);
    target.tvHttp = Utils.findRequiredViewAsType(source, R.id.tv_http, "field 'tvHttp'", TextView.class);
    target.tvHttps = Utils.findRequiredViewAsType(source, R.id.tv_https, "field 'tvHttps'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPageScreenshotAct target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the activity.
    this.target = null;

    target.edWebsite = null;
    target.btLoading = null;
    target.btIntercept = null;
    target.webPage = null;
    target.rlTitle = null;
    target.imgBack = null;
    target.txNext = null;
    target.tvWww = null;
    target.tvCom = null;
    target.tvHttp = null;
    target.tvHttps = null;
  }
}
