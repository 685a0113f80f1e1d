/*
 * Binds a tree built from the dialog_return_prompt layout, whose root is a RelativeLayout, to
 * typed references for five child views: one LinearLayout, three TextViews and one plain View.
 * Each inflate overload builds the tree and hands it to bind. bind finds each id beneath the root
 * and throws with the resource name of the first id that is absent.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class DialogReturnPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetermineClose;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as View, so the lookup accepts any widget that carries view_one.
   */
  @NonNull
  public final View viewOne;

  /**
   * Called only from bind, once all five views have been found.
   */
  private DialogReturnPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llButton, @NonNull TextView tvCancel,
      @NonNull TextView tvDetermineClose, @NonNull TextView tvTips, @NonNull View viewOne) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.tvCancel = tvCancel;
    this.tvDetermineClose = tvDetermineClose;
    this.tvTips = tvTips;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params match it. The manual addView
    // below keeps the returned tree's root as the layout root.
    View root = inflater.inflate(R.layout.dialog_return_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If several ids are absent, only the first in this order is reported. For example, with
    // ll_button and tv_tips both gone, the message names ll_button.
    missingId: {
      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      // DialogSaveBinding uses the same R.id.tv_cancel, but the search stays within this rootView.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_determine_close;
      TextView tvDetermineClose = rootView.findViewById(id);
      if (tvDetermineClose == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws a ClassCastException.
      return new DialogReturnPromptBinding((RelativeLayout) rootView, llButton, tvCancel,
          tvDetermineClose, tvTips, viewOne);
    }
    // getResourceName yields the package:type/entry form, so the message ends in id/ followed by
    // the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
