/*
 * Binds include_right_fw, whose LinearLayout root holds a CheckBox, an EditText, three TextViews,
 * four ImageViews and an inner LinearLayout. inflate hands its root to bind, which resolves all
 * ten ids in the listed order. bind stops at the first id that is not present and names it in a
 * NullPointerException. The finished binding holds only the root and these ten references, with no
 * other state, so it stays valid for as long as that view tree is in use.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/** Holds direct references to the views of include_right_fw (anti-fake code and its position). */
public final class IncludeRightFwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox fwCb;

  /**
   * Typed as EditText, so a view with this id of any other type throws ClassCastException during
   * bind.
   */
  @NonNull
  public final EditText fwCode;

  @NonNull
  public final TextView fwCodeReset;

  @NonNull
  public final TextView fwCodeSave;

  /**
   * The four ImageView fields are independent references; the binding sets up no listeners and no
   * link between them.
   */
  @NonNull
  public final ImageView fwDown;

  @NonNull
  public final ImageView fwLeft;

  @NonNull
  public final TextView fwLocationReset;

  @NonNull
  public final ImageView fwRight;

  @NonNull
  public final ImageView fwUp;

  @NonNull
  public final LinearLayout linearFw;

  /**
   * Private, so every instance comes from bind, which guarantees that every argument was found.
   * The argument order matches the lookup order there.
   */
  private IncludeRightFwBinding(@NonNull LinearLayout rootView, @NonNull CheckBox fwCb, @NonNull EditText fwCode, @NonNull TextView fwCodeReset, @NonNull TextView fwCodeSave, @NonNull ImageView fwDown, @NonNull ImageView fwLeft, @NonNull TextView fwLocationReset, @NonNull ImageView fwRight, @NonNull ImageView fwUp, @NonNull LinearLayout linearFw) {
    this.rootView = rootView;
    this.fwCb = fwCb;
    this.fwCode = fwCode;
    this.fwCodeReset = fwCodeReset;
    this.fwCodeSave = fwCodeSave;
    this.fwDown = fwDown;
    this.fwLeft = fwLeft;
    this.fwLocationReset = fwLocationReset;
    this.fwRight = fwRight;
    this.fwUp = fwUp;
    this.linearFw = linearFw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRightFwBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root's layout_ attributes are not
    // applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRightFwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent set to false so that bind receives this layout's root.
    // Attaching, if asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_right_fw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Lookups stop at the first missing id, which the error names. */
  @NonNull
  public static IncludeRightFwBinding bind(@NonNull View rootView) {
    int id;
    // The order of the ten lookups decides which id is reported when several are absent. For
    // example, with both fw_left and fw_up missing, the error names fw_left because it is tried
    // first.
    missingId: {
      id = R.id.fw_cb;
      CheckBox fwCb = rootView.findViewById(id);
      if (fwCb == null) {
        break missingId;
      }

      id = R.id.fw_code;
      EditText fwCode = rootView.findViewById(id);
      if (fwCode == null) {
        break missingId;
      }

      id = R.id.fw_code_reset;
      TextView fwCodeReset = rootView.findViewById(id);
      if (fwCodeReset == null) {
        break missingId;
      }

      id = R.id.fw_code_save;
      TextView fwCodeSave = rootView.findViewById(id);
      if (fwCodeSave == null) {
        break missingId;
      }

      id = R.id.fw_down;
      ImageView fwDown = rootView.findViewById(id);
      if (fwDown == null) {
        break missingId;
      }

      id = R.id.fw_left;
      ImageView fwLeft = rootView.findViewById(id);
      if (fwLeft == null) {
        break missingId;
      }

      id = R.id.fw_location_reset;
      TextView fwLocationReset = rootView.findViewById(id);
      if (fwLocationReset == null) {
        break missingId;
      }

      id = R.id.fw_right;
      ImageView fwRight = rootView.findViewById(id);
      if (fwRight == null) {
        break missingId;
      }

      id = R.id.fw_up;
      ImageView fwUp = rootView.findViewById(id);
      if (fwUp == null) {
        break missingId;
      }

      id = R.id.linear_fw;
      LinearLayout linearFw = rootView.findViewById(id);
      if (linearFw == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new IncludeRightFwBinding((LinearLayout) rootView, fwCb, fwCode, fwCodeReset, fwCodeSave, fwDown, fwLeft, fwLocationReset, fwRight, fwUp, linearFw);
    }
    // The message ends with the full resource name, e.g. com.quadalin.wannengcamera:id/fw_code
    // when the EditText is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
