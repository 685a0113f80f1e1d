/*
 * Binds the dialog_feedback_success layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up five child views by id and passes them, with
 * the root, to the private constructor. bind can also be called on its own for a tree inflated
 * elsewhere. Callers get either a binding with every field set or a NullPointerException naming
 * the first id that was not found.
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
import com.quadalin.wannengcamera.view.MediumBoldTextView;

public final class DialogFeedbackSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the root it is given, so a root
   * that is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View viewBg;

  private DialogFeedbackSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSuccess, @NonNull TextView tvHint, @NonNull TextView tvOk,
      @NonNull MediumBoldTextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.imgSuccess = imgSuccess;
    this.tvHint = tvHint;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container, and the caller
    // must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the call returns the layout's own root rather than
    // the parent, which is the view bind needs. The parent, if any, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_feedback_success, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackSuccessBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.img_success;
      // findViewById searches rootView and its descendants. The lookups run in the order written,
      // and the first one that fails stops the search, so later views are never checked.
      ImageView imgSuccess = (ImageView) rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = (MediumBoldTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new DialogFeedbackSuccessBinding((ConstraintLayout) rootView, imgSuccess, tvHint,
          tvOk, tvTitle, viewBg);
    }
    // This is the full resource name; for a missing tv_ok the message ends in
    // "com.quadalin.wannengcamera:id/tv_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
