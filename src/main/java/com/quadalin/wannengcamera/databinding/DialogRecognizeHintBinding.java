/*
 * Wraps a tree built from the dialog_recognize_hint layout in an object exposing five typed child
 * views: four TextViews and one EditText under a LinearLayout root. Both inflate overloads build
 * the tree and pass it to bind, which looks up each id beneath the root. bind throws with the
 * resource name of the first id that is absent.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class DialogRecognizeHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView knowCancel;

  @NonNull
  public final TextView knowSure;

  @NonNull
  public final EditText recognizeName;

  @NonNull
  public final TextView recognizeTitle;

  @NonNull
  public final TextView recognizeTv;

  /**
   * Reached only through bind, after all five lookups returned non-null views.
   */
  private DialogRecognizeHintBinding(@NonNull LinearLayout rootView, @NonNull TextView knowCancel,
      @NonNull TextView knowSure, @NonNull EditText recognizeName,
      @NonNull TextView recognizeTitle, @NonNull TextView recognizeTv) {
    this.rootView = rootView;
    this.knowCancel = knowCancel;
    this.knowSure = knowSure;
    this.recognizeName = recognizeName;
    this.recognizeTitle = recognizeTitle;
    this.recognizeTv = recognizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecognizeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecognizeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens below through addView, so the
    // root handed to bind is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.dialog_recognize_hint, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecognizeHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order decides which id is reported: if both know_sure and recognize_tv are
    // absent, the message names know_sure.
    missingId: {
      id = R.id.know_cancel;
      TextView knowCancel = rootView.findViewById(id);
      if (knowCancel == null) {
        break missingId;
      }

      // DialogRecognizeBinding also looks up R.id.know_sure, but findViewById searches only below
      // this rootView, so the two layouts do not interfere.
      id = R.id.know_sure;
      TextView knowSure = rootView.findViewById(id);
      if (knowSure == null) {
        break missingId;
      }

      id = R.id.recognize_name;
      EditText recognizeName = rootView.findViewById(id);
      if (recognizeName == null) {
        break missingId;
      }

      id = R.id.recognize_title;
      TextView recognizeTitle = rootView.findViewById(id);
      if (recognizeTitle == null) {
        break missingId;
      }

      id = R.id.recognize_tv;
      TextView recognizeTv = rootView.findViewById(id);
      if (recognizeTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new DialogRecognizeHintBinding((LinearLayout) rootView, knowCancel, knowSure,
          recognizeName, recognizeTitle, recognizeTv);
    }
    // Converts the int id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
