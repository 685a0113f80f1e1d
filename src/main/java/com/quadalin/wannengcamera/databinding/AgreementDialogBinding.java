/*
 * Gives typed access to the views of the agreement_dialog layout: text views, an image, a progress
 * bar, a WebView and an inner LinearLayout under a LinearLayout root. The inflate overloads
 * inflate the layout and hand the tree to bind, or callers can call bind on an existing tree. bind
 * looks up the nine children by ID in order and stops at the first absent one. It then either
 * constructs the binding or throws a NullPointerException naming that ID.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class AgreementDialogBinding implements ViewBinding {
  /**
   * Never looked up by ID; bind only casts its argument, so a root that is not a LinearLayout
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementCancel;

  @NonNull
  public final TextView agreementContent;

  @NonNull
  public final ImageView agreementImg;

  @NonNull
  public final ProgressBar agreementProgress;

  @NonNull
  public final TextView agreementSure;

  @NonNull
  public final TextView agreementTips;

  @NonNull
  public final TextView agreementTitle;

  @NonNull
  public final WebView agreementWebView;

  @NonNull
  public final LinearLayout linearAgreement;

  /**
   * Private, so it only runs from bind once all nine views were found.
   */
  private AgreementDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView agreementCancel,
      @NonNull TextView agreementContent, @NonNull ImageView agreementImg,
      @NonNull ProgressBar agreementProgress, @NonNull TextView agreementSure,
      @NonNull TextView agreementTips, @NonNull TextView agreementTitle,
      @NonNull WebView agreementWebView, @NonNull LinearLayout linearAgreement) {
    this.rootView = rootView;
    this.agreementCancel = agreementCancel;
    this.agreementContent = agreementContent;
    this.agreementImg = agreementImg;
    this.agreementProgress = agreementProgress;
    this.agreementSure = agreementSure;
    this.agreementTips = agreementTips;
    this.agreementTitle = agreementTitle;
    this.agreementWebView = agreementWebView;
    this.linearAgreement = linearAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching is requested, addView adds the root below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id. A break out of this labeled block thus reports the
    // first missing view in this order and skips all later lookups.
    missingId: {
      id = R.id.agreement_cancel;
      TextView agreementCancel = rootView.findViewById(id);
      if (agreementCancel == null) {
        break missingId;
      }

      id = R.id.agreement_content;
      TextView agreementContent = rootView.findViewById(id);
      if (agreementContent == null) {
        break missingId;
      }

      id = R.id.agreement_img;
      ImageView agreementImg = rootView.findViewById(id);
      if (agreementImg == null) {
        break missingId;
      }

      id = R.id.agreement_progress;
      ProgressBar agreementProgress = rootView.findViewById(id);
      if (agreementProgress == null) {
        break missingId;
      }

      id = R.id.agreement_sure;
      TextView agreementSure = rootView.findViewById(id);
      if (agreementSure == null) {
        break missingId;
      }

      id = R.id.agreement_tips;
      TextView agreementTips = rootView.findViewById(id);
      if (agreementTips == null) {
        break missingId;
      }

      id = R.id.agreement_title;
      TextView agreementTitle = rootView.findViewById(id);
      if (agreementTitle == null) {
        break missingId;
      }

      id = R.id.agreement_webView;
      // The WebView is only found here; no settings, client or URL are applied in this class.
      WebView agreementWebView = rootView.findViewById(id);
      if (agreementWebView == null) {
        break missingId;
      }

      id = R.id.linear_agreement;
      LinearLayout linearAgreement = rootView.findViewById(id);
      if (linearAgreement == null) {
        break missingId;
      }

      // Arguments follow the field order, root first.
      return new AgreementDialogBinding((LinearLayout) rootView, agreementCancel, agreementContent,
          agreementImg, agreementProgress, agreementSure, agreementTips, agreementTitle,
          agreementWebView, linearAgreement);
    }
    // getResourceName yields the package:type/entry name. For example, a missing agreement_sure
    // gives a message ending in id/agreement_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
