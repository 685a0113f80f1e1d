/*
 * Binds the views of the activity_web layout to typed final fields: two image views, a content
 * container, a progress bar, a bar layout and a title text. The two inflate methods end in bind,
 * which checks six ids under the root, throws on the first one absent, and then builds the
 * instance through the private constructor. The layout field needs no lookup because it is the
 * root itself, so layout and getRoot return the same LinearLayout.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivWebBack;

  @NonNull
  public final AppCompatImageView ivWebRefresh;

  /**
   * The same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llWebviewContent;

  @NonNull
  public final ProgressBar pbWebviewProgress;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final TextView tvWebTitle;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivWebBack,
      @NonNull AppCompatImageView ivWebRefresh, @NonNull LinearLayout layout,
      @NonNull LinearLayout llWebviewContent, @NonNull ProgressBar pbWebviewProgress,
      @NonNull RelativeLayout rlActionbar, @NonNull TextView tvWebTitle) {
    this.rootView = rootView;
    this.ivWebBack = ivWebBack;
    this.ivWebRefresh = ivWebRefresh;
    this.layout = layout;
    this.llWebviewContent = llWebviewContent;
    this.pbWebviewProgress = pbWebviewProgress;
    this.rlActionbar = rlActionbar;
    this.tvWebTitle = tvWebTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout's root; attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // id is updated before each lookup so the message after the block names the failing id.
    missingId: {
      id = R.id.iv_web_back;
      AppCompatImageView ivWebBack = rootView.findViewById(id);
      if (ivWebBack == null) {
        break missingId;
      }

      id = R.id.iv_web_refresh;
      AppCompatImageView ivWebRefresh = rootView.findViewById(id);
      if (ivWebRefresh == null) {
        break missingId;
      }

      // The root is cast here, after only two lookups; a root that is not a LinearLayout throws
      // ClassCastException at this point, before the remaining ids are checked. No id is set and
      // no null check is made, because no lookup takes place.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.ll_webview_content;
      LinearLayout llWebviewContent = rootView.findViewById(id);
      if (llWebviewContent == null) {
        break missingId;
      }

      id = R.id.pb_webview_progress;
      ProgressBar pbWebviewProgress = rootView.findViewById(id);
      if (pbWebviewProgress == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = rootView.findViewById(id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = rootView.findViewById(id);
      if (tvWebTitle == null) {
        break missingId;
      }

      // layout is passed twice, once as rootView and once as the layout field.
      return new ActivityWebBinding(layout, ivWebBack, ivWebRefresh, layout,
          llWebviewContent, pbWebviewProgress, rlActionbar, tvWebTitle);
    }
    // Only reached after a break; id holds the first of the six ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
