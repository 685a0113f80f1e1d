/*
 * Binds the item_home_cate_list layout's root ConstraintLayout and its four child views into one
 * holder with public final fields. Both inflate overloads end in bind, and a caller can also pass
 * an already inflated root straight to bind; either way each child is looked up once, so later
 * code reads fields instead of searching the tree.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.CorenerImageView;
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView;

public final class ItemHomeCateListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CorenerImageView ivBanner;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvName;

  private ItemHomeCateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CorenerImageView ivBanner, @NonNull ImageView ivMore,
      @NonNull RoundedImageView rivHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivMore = ivMore;
    this.rivHead = rivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and
    // attaching happens below with addView; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_cate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCateListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view, and the labelled break leaves
    // id holding that view's id; if iv_banner is found but iv_more is not, the message names
    // iv_more.
    missingId: {
      id = R.id.iv_banner;
      CorenerImageView ivBanner = (CorenerImageView) rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.riv_head;
      RoundedImageView rivHead = (RoundedImageView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here rather than the missing-view message.
      return new ItemHomeCateListBinding((ConstraintLayout) rootView, ivBanner, ivMore, rivHead,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
