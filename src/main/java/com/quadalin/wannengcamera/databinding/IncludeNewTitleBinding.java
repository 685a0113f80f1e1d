/*
 * Binds the include_new_title layout, a RelativeLayout holding three TextViews, so callers reach
 * them as final fields. Both inflate overloads end in bind, which checks each id in order. bind
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/**
 * Binding for include_new_title: cancel, title and confirm of the map point picker.
 */
public final class IncludeNewTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final TextView dialogCancel;
  @NonNull
  public final TextView dialogSure;
  @NonNull
  public final TextView dialogTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private IncludeNewTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogCancel, @NonNull TextView dialogSure, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogSure = dialogSure;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied. Use the three-argument form
    // when the view will be placed into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNewTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_new_title, parent, false);
    // Passing attachToParent as true with a null parent fails on addView, so a caller passing true
    // must also supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNewTitleBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in the order cancel, sure, title. If sure and title are both missing, the
    // error names dialog_sure, because the block exits before title is tried.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }
      id = R.id.dialog_sure;
      TextView dialogSure = rootView.findViewById(id);
      if (dialogSure == null) {
        break missingId;
      }
      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }
      // The root cast requires the layout's top element to be a RelativeLayout; any other type
      // throws ClassCastException.
      return new IncludeNewTitleBinding((RelativeLayout) rootView, dialogCancel, dialogSure, dialogTitle);
    }
    // getResourceName returns the full resource name, e.g.
    // com.quadalin.wannengcamera:id/dialog_sure when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
