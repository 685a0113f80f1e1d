/*
 * Wraps the views of the number_dialog layout so callers reach its LinearLayout root, three text
 * views, a check box and four edit fields through typed fields instead of repeated lookups.
 * Callers either call inflate, which builds the layout and hands its root to bind, or call bind
 * directly on an existing view tree. bind resolves each child by ID in a fixed order and never
 * returns a partly filled binding.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class NumberDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CheckBox cbAuto;

  @NonNull
  public final TextView rebuild;

  @NonNull
  public final TextView sure;

  @NonNull
  public final AppCompatEditText title;

  @NonNull
  public final AppCompatEditText tv1;

  @NonNull
  public final AppCompatEditText tv2;

  @NonNull
  public final AppCompatEditText tv3;

  private NumberDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull CheckBox cbAuto, @NonNull TextView rebuild, @NonNull TextView sure,
      @NonNull AppCompatEditText title, @NonNull AppCompatEditText tv1,
      @NonNull AppCompatEditText tv2, @NonNull AppCompatEditText tv3) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cbAuto = cbAuto;
    this.rebuild = rebuild;
    this.sure = sure;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // parameters and attaching happens separately below. This means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberDialogBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup. When a lookup fails and control jumps past
    // the labelled block, the error message therefore names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cb_auto;
      CheckBox cbAuto = rootView.findViewById(id);
      if (cbAuto == null) {
        break missingId;
      }

      id = R.id.rebuild;
      TextView rebuild = rootView.findViewById(id);
      if (rebuild == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatEditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatEditText tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatEditText tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatEditText tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // fails here with ClassCastException after every child was found.
      return new NumberDialogBinding((LinearLayout) rootView, cancel, cbAuto, rebuild, sure, title,
          tv1, tv2, tv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
