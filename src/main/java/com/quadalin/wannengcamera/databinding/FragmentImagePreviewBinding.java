/*
 * Binds the thirteen required views of fragment_image_preview under a LinearLayout root. Either
 * inflate overload ends in bind, which searches the ids in the same order as the fields and either
 * returns a binding holding all of them or throws naming the first one absent. The declared field
 * types give each view's class: ivDelete, ivEdit, ivImage and ivShare are TextViews, while llBack
 * and tvSave are ImageViews.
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
import com.quadalin.wannengcamera.view.EmptyRecyclerView;

public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basicGoOpen;

  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final TextView ivImage;

  @NonNull
  public final TextView ivShare;

  @NonNull
  public final LinearLayout linearPermission;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final EmptyRecyclerView recycler;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ImageView tvSave;

  @NonNull
  public final View viewFill;

  private FragmentImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basicGoOpen, @NonNull TextView ivDelete, @NonNull TextView ivEdit,
      @NonNull TextView ivImage, @NonNull TextView ivShare,
      @NonNull LinearLayout linearPermission, @NonNull ImageView llBack,
      @NonNull LinearLayout llEmpty, @NonNull EmptyRecyclerView recycler,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvEmpty, @NonNull ImageView tvSave,
      @NonNull View viewFill) {
    this.rootView = rootView;
    this.basicGoOpen = basicGoOpen;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivImage = ivImage;
    this.ivShare = ivShare;
    this.linearPermission = linearPermission;
    this.llBack = llBack;
    this.llEmpty = llEmpty;
    this.recycler = recycler;
    this.rlTop = rlTop;
    this.tvEmpty = tvEmpty;
    this.tvSave = tvSave;
    this.viewFill = viewFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller is responsible for attaching getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; inflating unattached keeps the returned view as this
    // layout's root, which bind needs, and addView below attaches it once if asked.
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its search, so when a lookup returns null the break leaves id
    // pointing at that view and no later id is tried.
    missingId: {
      id = R.id.basic_go_open;
      TextView basicGoOpen = rootView.findViewById(id);
      if (basicGoOpen == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      TextView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      TextView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_image;
      TextView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      TextView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.linear_permission;
      LinearLayout linearPermission = rootView.findViewById(id);
      if (linearPermission == null) {
        break missingId;
      }

      id = R.id.ll_back;
      // ll_back must resolve to an ImageView here, so a layout that gives this id a container
      // throws ClassCastException at this assignment rather than breaking out.
      ImageView llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The recycler must be an EmptyRecyclerView or subclass; a plain RecyclerView under this id
      // fails the assignment.
      EmptyRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ImageView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      // Only reached with all thirteen lookups non-null; the root cast expects a LinearLayout.
      return new FragmentImagePreviewBinding((LinearLayout) rootView, basicGoOpen, ivDelete, ivEdit,
          ivImage, ivShare, linearPermission, llBack, llEmpty, recycler, rlTop, tvEmpty, tvSave,
          viewFill);
    }
    // Example: if basic_go_open through ll_empty resolve but recycler does not, id equals
    // R.id.recycler and the message ends with that id's resource name in package:id/recycler form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
