/*
 * Binds the member_dialog layout: one ImageView and four TextViews under a LinearLayout root. The
 * inflate overloads create the layout and delegate to bind. bind resolves the five ids in a fixed
 * order and reports the first absent one by resource name in a NullPointerException. Otherwise it
 * builds the instance through the private constructor, so no field is ever null.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class MemberDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView memberClose;

  @NonNull
  public final TextView memberHint;

  @NonNull
  public final TextView memberNumbers;

  @NonNull
  public final TextView memberTag;

  @NonNull
  public final TextView memberUpgrades;

  /**
   * Private, so construction always goes through bind's null checks.
   */
  private MemberDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView memberClose,
      @NonNull TextView memberHint, @NonNull TextView memberNumbers, @NonNull TextView memberTag,
      @NonNull TextView memberUpgrades) {
    this.rootView = rootView;
    this.memberClose = memberClose;
    this.memberHint = memberHint;
    this.memberNumbers = memberNumbers;
    this.memberTag = memberTag;
    this.memberUpgrades = memberUpgrades;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is left to addView below, so the returned root
    // stays the layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.member_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's id.
    int id;
    missingId: {
      // This order decides which id is reported when more than one is absent: member_close is
      // checked first and member_upgrades last.
      id = R.id.member_close;
      ImageView memberClose = rootView.findViewById(id);
      if (memberClose == null) {
        break missingId;
      }

      id = R.id.member_hint;
      TextView memberHint = rootView.findViewById(id);
      if (memberHint == null) {
        break missingId;
      }

      id = R.id.member_numbers;
      TextView memberNumbers = rootView.findViewById(id);
      if (memberNumbers == null) {
        break missingId;
      }

      id = R.id.member_tag;
      TextView memberTag = rootView.findViewById(id);
      if (memberTag == null) {
        break missingId;
      }

      id = R.id.member_upgrades;
      TextView memberUpgrades = rootView.findViewById(id);
      if (memberUpgrades == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups pass, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new MemberDialogBinding((LinearLayout) rootView, memberClose, memberHint,
          memberNumbers, memberTag, memberUpgrades);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
