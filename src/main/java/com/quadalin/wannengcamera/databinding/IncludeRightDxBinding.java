/*
 * Binds include_right_dx, whose LinearLayout root holds a LinearLayout, two reset TextViews and
 * two StepSeekBar views, and exposes them as final fields. inflate builds the tree, optionally
 * attaches it, and then hands the root to bind. bind resolves the five ids in a fixed order. The
 * binding is created only when every lookup succeeds, so every field is non-null.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.weight.StepSeekBar;

/** Holds direct references to the views of include_right_dx (corner watermark size). */
public final class IncludeRightDxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearSize;

  @NonNull
  public final TextView resetAlone;

  @NonNull
  public final TextView resetEntirety;

  /**
   * The lookup checks only that a view with this id exists. The assignment to StepSeekBar casts
   * the result, so a view of another type under this id throws ClassCastException in bind.
   */
  @NonNull
  public final StepSeekBar seekBarAlone;

  @NonNull
  public final StepSeekBar seekBarEntirety;

  /**
   * Private, and the argument order matches the lookup order in bind.
   */
  private IncludeRightDxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearSize, @NonNull TextView resetAlone, @NonNull TextView resetEntirety, @NonNull StepSeekBar seekBarAlone, @NonNull StepSeekBar seekBarEntirety) {
    this.rootView = rootView;
    this.linearSize = linearSize;
    this.resetAlone = resetAlone;
    this.resetEntirety = resetEntirety;
    this.seekBarAlone = seekBarAlone;
    this.seekBarEntirety = seekBarEntirety;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRightDxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRightDxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_right_dx, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps the inflated view pointing at this layout's own
      // root, which the cast in bind needs. A true flag with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Lookups stop at the first missing id, which the error names. */
  @NonNull
  public static IncludeRightDxBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order, and the first failure ends them. For example, if
    // seek_bar_alone and seek_bar_entirety are both missing, the error names seek_bar_alone and
    // the last id is never checked.
    missingId: {
      id = R.id.linear_size;
      LinearLayout linearSize = rootView.findViewById(id);
      if (linearSize == null) {
        break missingId;
      }

      id = R.id.reset_alone;
      TextView resetAlone = rootView.findViewById(id);
      if (resetAlone == null) {
        break missingId;
      }

      id = R.id.reset_entirety;
      TextView resetEntirety = rootView.findViewById(id);
      if (resetEntirety == null) {
        break missingId;
      }

      id = R.id.seek_bar_alone;
      StepSeekBar seekBarAlone = rootView.findViewById(id);
      if (seekBarAlone == null) {
        break missingId;
      }

      id = R.id.seek_bar_entirety;
      StepSeekBar seekBarEntirety = rootView.findViewById(id);
      if (seekBarEntirety == null) {
        break missingId;
      }

      // The root cast requires the top element of include_right_dx to be a LinearLayout.
      return new IncludeRightDxBinding((LinearLayout) rootView, linearSize, resetAlone, resetEntirety, seekBarAlone, seekBarEntirety);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
