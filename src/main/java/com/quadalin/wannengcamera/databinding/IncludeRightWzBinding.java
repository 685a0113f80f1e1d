/*
 * Binds include_right_wz, whose LinearLayout root holds an inner LinearLayout, a StepSeekBar, four
 * ImageViews and four TextViews, to final fields. inflate builds the tree and passes its root to
 * bind, which resolves the ten ids in a fixed order. The binding is created only when all ten
 * views are found, so no field is ever null. The first missing id stops the lookups and is named
 * in the thrown NullPointerException.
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
import com.quadalin.wannengcamera.weight.StepSeekBar;

/** Holds direct references to the views of include_right_wz (margins and transparency). */
public final class IncludeRightWzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearWz;

  @NonNull
  public final TextView resetAlpha;

  /**
   * The assignment casts the result to StepSeekBar, so a view of another type under seek_bar_alpha
   * throws ClassCastException in bind.
   */
  @NonNull
  public final StepSeekBar seekBarAlpha;

  /**
   * The hor and ver views are six separate fields, and the binding links none of them. Pairing
   * add, minus and value views is left to the code that uses the binding.
   */
  @NonNull
  public final ImageView wzHorAdd;

  @NonNull
  public final ImageView wzHorMinus;

  @NonNull
  public final TextView wzHorTv;

  @NonNull
  public final TextView wzReset;

  @NonNull
  public final ImageView wzVerAdd;

  @NonNull
  public final ImageView wzVerMinus;

  @NonNull
  public final TextView wzVerTv;

  /**
   * Private, so instances come only from bind after all ten null checks have passed.
   */
  private IncludeRightWzBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearWz, @NonNull TextView resetAlpha, @NonNull StepSeekBar seekBarAlpha, @NonNull ImageView wzHorAdd, @NonNull ImageView wzHorMinus, @NonNull TextView wzHorTv, @NonNull TextView wzReset, @NonNull ImageView wzVerAdd, @NonNull ImageView wzVerMinus, @NonNull TextView wzVerTv) {
    this.rootView = rootView;
    this.linearWz = linearWz;
    this.resetAlpha = resetAlpha;
    this.seekBarAlpha = seekBarAlpha;
    this.wzHorAdd = wzHorAdd;
    this.wzHorMinus = wzHorMinus;
    this.wzHorTv = wzHorTv;
    this.wzReset = wzReset;
    this.wzVerAdd = wzVerAdd;
    this.wzVerMinus = wzVerMinus;
    this.wzVerTv = wzVerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRightWzBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRightWzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view, so the returned view is the layout root. A
    // true attachToParent with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.include_right_wz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Lookups stop at the first missing id, which the error names. */
  @NonNull
  public static IncludeRightWzBinding bind(@NonNull View rootView) {
    int id;
    // For example, if wz_hor_tv is missing, the five lookups before it succeed and id ends as
    // wz_hor_tv. The message names that id, and the four later ids are never checked.
    missingId: {
      id = R.id.linear_wz;
      LinearLayout linearWz = rootView.findViewById(id);
      if (linearWz == null) {
        break missingId;
      }

      id = R.id.reset_alpha;
      TextView resetAlpha = rootView.findViewById(id);
      if (resetAlpha == null) {
        break missingId;
      }

      id = R.id.seek_bar_alpha;
      StepSeekBar seekBarAlpha = rootView.findViewById(id);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.wz_hor_add;
      ImageView wzHorAdd = rootView.findViewById(id);
      if (wzHorAdd == null) {
        break missingId;
      }

      id = R.id.wz_hor_minus;
      ImageView wzHorMinus = rootView.findViewById(id);
      if (wzHorMinus == null) {
        break missingId;
      }

      id = R.id.wz_hor_tv;
      TextView wzHorTv = rootView.findViewById(id);
      if (wzHorTv == null) {
        break missingId;
      }

      id = R.id.wz_reset;
      TextView wzReset = rootView.findViewById(id);
      if (wzReset == null) {
        break missingId;
      }

      id = R.id.wz_ver_add;
      ImageView wzVerAdd = rootView.findViewById(id);
      if (wzVerAdd == null) {
        break missingId;
      }

      id = R.id.wz_ver_minus;
      ImageView wzVerMinus = rootView.findViewById(id);
      if (wzVerMinus == null) {
        break missingId;
      }

      id = R.id.wz_ver_tv;
      TextView wzVerTv = rootView.findViewById(id);
      if (wzVerTv == null) {
        break missingId;
      }

      // The root cast requires include_right_wz's top element to be a LinearLayout; any other type
      // throws ClassCastException.
      return new IncludeRightWzBinding((LinearLayout) rootView, linearWz, resetAlpha, seekBarAlpha, wzHorAdd, wzHorMinus, wzHorTv, wzReset, wzVerAdd, wzVerMinus, wzVerTv);
    }
    // getResourceName gives the package-qualified name, e.g.
    // com.quadalin.wannengcamera:id/wz_hor_tv, so the message shows which view the layout is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
