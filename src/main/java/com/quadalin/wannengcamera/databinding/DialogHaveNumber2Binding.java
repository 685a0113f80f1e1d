/*
 * Gives typed access to six child views of the dialog_have_number2 layout: five ImageViews and one
 * TextView. inflate creates the tree, adds it to a parent only on request, and passes the root to
 * bind. bind finds each child by id in a fixed order and builds the holder through the private
 * constructor. The fields are final and set once, so a binding always points at the tree it was
 * built from. If any id is absent, bind throws a NullPointerException with that id's resource name
 * instead of returning a partly filled binding.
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

public final class DialogHaveNumber2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnOpenVip;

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

  private DialogHaveNumber2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnOpenVip, @NonNull ImageView btnPicture, @NonNull ImageView ivBgBottom,
      @NonNull ImageView ivBgTop, @NonNull ImageView ivClose, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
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
  public static DialogHaveNumber2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHaveNumber2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root itself and not the parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_have_number2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHaveNumber2Binding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_open_vip;
      // Each cast assumes the layout puts this id on a view of this type. A type mismatch throws
      // ClassCastException instead of taking the missing-view path.
      ImageView btnOpenVip = (ImageView) rootView.findViewById(id);
      if (btnOpenVip == null) {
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

      // The cast means bind only accepts a tree whose top view is a RelativeLayout.
      return new DialogHaveNumber2Binding((RelativeLayout) rootView, btnOpenVip, btnPicture,
          ivBgBottom, ivBgTop, ivClose, tvNumber);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
