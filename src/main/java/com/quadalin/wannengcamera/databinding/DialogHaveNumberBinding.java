/*
 * Binds the dialog_have_number layout to typed references for its root RelativeLayout and six
 * named children. The root comes from one of three entry points. The two inflate methods build the
 * tree from the layout, and the larger one can also add it to a parent. bind accepts a tree from
 * any source. Every entry point ends in bind, which resolves each child by id and only constructs
 * the binding when all six exist. A missing child stops bind with a NullPointerException that
 * names the id.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class DialogHaveNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so when the layout lacks several ids, this one is the one reported.
   */
  @NonNull
  public final ImageView btnChangeTimeAddress;

  @NonNull
  public final ImageView btnPicture;

  @NonNull
  public final ImageView ivBgBottom;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNumber;

  private DialogHaveNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnChangeTimeAddress, @NonNull ImageView btnPicture,
      @NonNull ImageView ivBgBottom, @NonNull ImageView ivBgTop, @NonNull ImageView ivClose,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnChangeTimeAddress = btnChangeTimeAddress;
    this.btnPicture = btnPicture;
    this.ivBgBottom = ivBgBottom;
    this.ivBgTop = ivBgTop;
    this.ivClose = ivClose;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHaveNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached and without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHaveNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value equal to the layout's root. Attaching, when
    // wanted, is done on the next lines.
    View root = inflater.inflate(R.layout.dialog_have_number, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHaveNumberBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_change_time_address;
      // The lookup covers rootView and all its descendants. The order of these blocks decides
      // which id is named when more than one is missing.
      ImageView btnChangeTimeAddress = (ImageView) rootView.findViewById(id);
      if (btnChangeTimeAddress == null) {
        break missingId;
      }

      id = R.id.btn_picture;
      ImageView btnPicture = (ImageView) rootView.findViewById(id);
      if (btnPicture == null) {
        break missingId;
      }

      id = R.id.iv_bg_bottom;
      ImageView ivBgBottom = (ImageView) rootView.findViewById(id);
      if (ivBgBottom == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = (ImageView) rootView.findViewById(id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The root cast throws ClassCastException for any
      // root other than a RelativeLayout.
      return new DialogHaveNumberBinding((RelativeLayout) rootView, btnChangeTimeAddress, btnPicture,
          ivBgBottom, ivBgTop, ivClose, tvNumber);
    }
    // id still holds the value from the failing block, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
