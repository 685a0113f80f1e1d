/*
 * Binds the photographed_dialog layout, giving typed access to its LinearLayout root, a nested
 * LinearLayout, four text views, an image view and two TextSeekBar controls. inflate creates the
 * tree and passes it to bind. bind checks eight IDs one after another and builds the binding only
 * when all are found; otherwise it throws a NullPointerException carrying the resource name of the
 * first missing one. The fields are final, so a binding reflects the view tree at bind time and
 * must be recreated if the layout is inflated again.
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
import com.quadalin.wannengcamera.weight.TextSeekBar;

public final class PhotographedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogHint;

  @NonNull
  public final LinearLayout linearPhotographed;

  @NonNull
  public final TextView photoCancel;

  @NonNull
  public final ImageView photoResetImg;

  @NonNull
  public final TextView photoResetSize;

  @NonNull
  public final TextSeekBar photoSizeSeekBar;

  @NonNull
  public final TextView photoSure;

  @NonNull
  public final TextSeekBar photoTransparencySeekBar;

  private PhotographedDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogHint,
      @NonNull LinearLayout linearPhotographed, @NonNull TextView photoCancel,
      @NonNull ImageView photoResetImg, @NonNull TextView photoResetSize,
      @NonNull TextSeekBar photoSizeSeekBar, @NonNull TextView photoSure,
      @NonNull TextSeekBar photoTransparencySeekBar) {
    this.rootView = rootView;
    this.dialogHint = dialogHint;
    this.linearPhotographed = linearPhotographed;
    this.photoCancel = photoCancel;
    this.photoResetImg = photoResetImg;
    this.photoResetSize = photoResetSize;
    this.photoSizeSeekBar = photoSizeSeekBar;
    this.photoSure = photoSure;
    this.photoTransparencySeekBar = photoTransparencySeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotographedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotographedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, container, true) inflates with container's layout parameters,
    // adds the root to container, then binds. With false, the root is returned detached.
    View root = inflater.inflate(R.layout.photographed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotographedDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit: break skips the remaining
    // lookups and the constructor call and lands on the error path that follows the block.
    missingId: {
      id = R.id.dialog_hint;
      TextView dialogHint = rootView.findViewById(id);
      if (dialogHint == null) {
        break missingId;
      }

      id = R.id.linear_photographed;
      LinearLayout linearPhotographed = rootView.findViewById(id);
      if (linearPhotographed == null) {
        break missingId;
      }

      id = R.id.photo_cancel;
      TextView photoCancel = rootView.findViewById(id);
      if (photoCancel == null) {
        break missingId;
      }

      id = R.id.photo_reset_img;
      ImageView photoResetImg = rootView.findViewById(id);
      if (photoResetImg == null) {
        break missingId;
      }

      id = R.id.photo_reset_size;
      TextView photoResetSize = rootView.findViewById(id);
      if (photoResetSize == null) {
        break missingId;
      }

      id = R.id.photo_size_seekBar;
      // findViewById's generic result is cast to TextSeekBar at this assignment, so an element of
      // another view type under this ID fails with ClassCastException inside bind.
      TextSeekBar photoSizeSeekBar = rootView.findViewById(id);
      if (photoSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.photo_sure;
      TextView photoSure = rootView.findViewById(id);
      if (photoSure == null) {
        break missingId;
      }

      id = R.id.photo_transparency_seekBar;
      TextSeekBar photoTransparencySeekBar = rootView.findViewById(id);
      if (photoTransparencySeekBar == null) {
        break missingId;
      }

      return new PhotographedDialogBinding((LinearLayout) rootView, dialogHint, linearPhotographed,
          photoCancel, photoResetImg, photoResetSize, photoSizeSeekBar, photoSure,
          photoTransparencySeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
