/*
 * Binds the views of the activity_sign_board layout to typed fields: inflate inflates the layout
 * and hands its root to bind, which finds four required views by id in order and stops at the
 * first missing one with a NullPointerException naming it.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.SignBoardView;

public final class ActivitySignBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SignBoardView signBoardView;

  @NonNull
  public final TextView signCancel;

  @NonNull
  public final TextView signClear;

  @NonNull
  public final TextView signSubmit;

  /**
   * Private, so bind is the only source of instances; three TextView parameters sit together, so
   * swapped arguments would still compile.
   */
  private ActivitySignBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignBoardView signBoardView, @NonNull TextView signCancel,
      @NonNull TextView signClear, @NonNull TextView signSubmit) {
    this.rootView = rootView;
    this.signBoardView = signBoardView;
    this.signCancel = signCancel;
    this.signClear = signClear;
    this.signSubmit = signSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; inflate gets false so it returns the
   * layout root rather than parent.
   */
  @NonNull
  public static ActivitySignBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order sign_board_view, sign_cancel, sign_clear, sign_submit; if both
   * sign_clear and sign_submit are absent, the error names sign_clear.
   */
  @NonNull
  public static ActivitySignBoardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.sign_board_view;
      SignBoardView signBoardView = rootView.findViewById(id);
      if (signBoardView == null) {
        break missingId;
      }

      id = R.id.sign_cancel;
      TextView signCancel = rootView.findViewById(id);
      if (signCancel == null) {
        break missingId;
      }

      id = R.id.sign_clear;
      TextView signClear = rootView.findViewById(id);
      if (signClear == null) {
        break missingId;
      }

      id = R.id.sign_submit;
      TextView signSubmit = rootView.findViewById(id);
      if (signSubmit == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      return new ActivitySignBoardBinding((ConstraintLayout) rootView, signBoardView, signCancel,
          signClear, signSubmit);
    }
    // Reached only by break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
