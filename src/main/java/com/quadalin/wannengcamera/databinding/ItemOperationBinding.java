/*
 * Binds the item_operation layout: a RelativeLayout root containing an ImageView imgOperation, a
 * LinearLayout llOperation and a TextView tvDescribe. inflate creates the tree and calls bind.
 * bind searches img_operation, ll_operation and tv_describe in that order, stopping at the first
 * one missing and throwing with its name. None of the three fields is the root itself; each comes
 * from an ID lookup.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ItemOperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgOperation;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final TextView tvDescribe;

  private ItemOperationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgOperation,
      @NonNull LinearLayout llOperation, @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.imgOperation = imgOperation;
    this.llOperation = llOperation;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params suited to it; attachToParent alone decides
    // whether it is added.
    View root = inflater.inflate(R.layout.item_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.img_operation;
      ImageView imgOperation = rootView.findViewById(id);
      if (imgOperation == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      // findViewById is generic, so the result is typed by assignment; a view with this ID of
      // another type fails with ClassCastException.
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      return new ItemOperationBinding((RelativeLayout) rootView, imgOperation, llOperation,
          tvDescribe);
    }
    // For example, if img_operation and ll_operation exist but tv_describe does not, id holds
    // R.id.tv_describe when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
