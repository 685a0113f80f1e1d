/*
 * Binds include_right_sm, whose LinearLayout root holds an inner LinearLayout, a CheckBox, an
 * EditText and a TextView, to final fields. inflate creates the tree and passes its root to bind.
 * bind resolves the four ids in order and builds the binding only when all of them are present.
 * Otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/** Holds direct references to the views of include_right_sm (the signature text). */
public final class IncludeRightSmBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose narrowed LinearLayout return type spares
   * callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearSm;

  @NonNull
  public final CheckBox smCb;

  @NonNull
  public final EditText smEdit;

  @NonNull
  public final TextView smSave;

  /**
   * Private, so the four view arguments have all passed the null checks in bind before they reach
   * these fields.
   */
  private IncludeRightSmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearSm, @NonNull CheckBox smCb, @NonNull EditText smEdit, @NonNull TextView smSave) {
    this.rootView = rootView;
    this.linearSm = linearSm;
    this.smCb = smCb;
    this.smEdit = smEdit;
    this.smSave = smSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRightSmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRightSmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false so the returned view is the layout
    // root. The manual addView below does the attaching and requires a parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.include_right_sm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Lookups stop at the first missing id, which the error names. */
  @NonNull
  public static IncludeRightSmBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only sm_cb is missing, the linear_sm lookup succeeds and id is then set to
    // sm_cb. The null check breaks out, the message names sm_cb, and sm_edit and sm_save are never
    // looked up.
    missingId: {
      id = R.id.linear_sm;
      LinearLayout linearSm = rootView.findViewById(id);
      if (linearSm == null) {
        break missingId;
      }

      id = R.id.sm_cb;
      CheckBox smCb = rootView.findViewById(id);
      if (smCb == null) {
        break missingId;
      }

      id = R.id.sm_edit;
      EditText smEdit = rootView.findViewById(id);
      if (smEdit == null) {
        break missingId;
      }

      id = R.id.sm_save;
      TextView smSave = rootView.findViewById(id);
      if (smSave == null) {
        break missingId;
      }

      // The root cast requires include_right_sm's top element to be a LinearLayout.
      return new IncludeRightSmBinding((LinearLayout) rootView, linearSm, smCb, smEdit, smSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
