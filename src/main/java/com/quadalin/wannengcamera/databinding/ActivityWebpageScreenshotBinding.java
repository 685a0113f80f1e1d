/*
 * Holds typed references to the views of the activity_webpage_screenshot layout, so callers reach
 * them without repeated lookups. Callers either use an inflate overload, which inflates the layout
 * and passes the new tree to bind, or call bind on a tree they already have. bind looks up each
 * required child by ID in a fixed order and stops at the first one that is absent. If all are
 * found it builds the instance through the private constructor; otherwise it throws an exception
 * naming the missing ID. The fields never change after that.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.pingtuwang.widget.ClearableEditText;

public final class ActivityWebpageScreenshotBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a root of any
   * other class fails with a ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btIntercept;

  @NonNull
  public final Button btLoading;

  @NonNull
  public final ClearableEditText edWebsite;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCom;

  @NonNull
  public final TextView tvHttp;

  @NonNull
  public final TextView tvHttps;

  @NonNull
  public final TextView tvWww;

  @NonNull
  public final TextView txNext;

  @NonNull
  public final WebView webPage;

  @NonNull
  public final RelativeLayout webTitle;

  /**
   * Only reached from bind after every lookup succeeded, so each field is non-null when it is set.
   */
  private ActivityWebpageScreenshotBinding(@NonNull LinearLayout rootView,
      @NonNull Button btIntercept, @NonNull Button btLoading,
      @NonNull ClearableEditText edWebsite, @NonNull ImageView imgBack,
      @NonNull LinearLayout llInput, @NonNull RelativeLayout rlTitle, @NonNull TextView tvCom,
      @NonNull TextView tvHttp, @NonNull TextView tvHttps, @NonNull TextView tvWww,
      @NonNull TextView txNext, @NonNull WebView webPage, @NonNull RelativeLayout webTitle) {
    this.rootView = rootView;
    this.btIntercept = btIntercept;
    this.btLoading = btLoading;
    this.edWebsite = edWebsite;
    this.imgBack = imgBack;
    this.llInput = llInput;
    this.rlTitle = rlTitle;
    this.tvCom = tvCom;
    this.tvHttp = tvHttp;
    this.tvHttps = tvHttps;
    this.tvWww = tvWww;
    this.txNext = txNext;
    this.webPage = webPage;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebpageScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout_ attributes get no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebpageScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done by addView below. When attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_webpage_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebpageScreenshotBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup. Breaking out of this labeled block
    // therefore leaves id holding the first missing view in this order, and views after it are
    // never looked up. A view with the right ID but the wrong class throws a ClassCastException at
    // its assignment instead.
    missingId: {
      id = R.id.bt_intercept;
      Button btIntercept = rootView.findViewById(id);
      if (btIntercept == null) {
        break missingId;
      }

      id = R.id.bt_loading;
      Button btLoading = rootView.findViewById(id);
      if (btLoading == null) {
        break missingId;
      }

      id = R.id.ed_website;
      ClearableEditText edWebsite = rootView.findViewById(id);
      if (edWebsite == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_com;
      TextView tvCom = rootView.findViewById(id);
      if (tvCom == null) {
        break missingId;
      }

      id = R.id.tv_http;
      TextView tvHttp = rootView.findViewById(id);
      if (tvHttp == null) {
        break missingId;
      }

      id = R.id.tv_https;
      TextView tvHttps = rootView.findViewById(id);
      if (tvHttps == null) {
        break missingId;
      }

      id = R.id.tv_www;
      TextView tvWww = rootView.findViewById(id);
      if (tvWww == null) {
        break missingId;
      }

      id = R.id.tx_next;
      TextView txNext = rootView.findViewById(id);
      if (txNext == null) {
        break missingId;
      }

      id = R.id.web_page;
      WebView webPage = rootView.findViewById(id);
      if (webPage == null) {
        break missingId;
      }

      id = R.id.web_title;
      RelativeLayout webTitle = rootView.findViewById(id);
      if (webTitle == null) {
        break missingId;
      }

      return new ActivityWebpageScreenshotBinding((LinearLayout) rootView, btIntercept, btLoading,
          edWebsite, imgBack, llInput, rlTitle, tvCom, tvHttp, tvHttps, tvWww, txNext, webPage,
          webTitle);
    }
    // getResourceName gives the ID in package:type/entry form. For example, if ed_website is
    // absent, the message ends in id/ed_website.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
