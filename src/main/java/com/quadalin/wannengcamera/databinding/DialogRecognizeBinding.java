/*
 * Wraps a view tree built from the dialog_recognize layout in an object that holds one typed,
 * non-null field for each of fifteen child views. Those views include three CheckBoxes, one
 * EditText and one plain View. Both inflate overloads build the tree and pass it to bind. bind
 * resolves each id under the root and fails fast with the resource name of the first id it cannot
 * find. Callers then read the public fields for the child views and call getRoot for the top-level
 * LinearLayout.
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

/**
 * Holds no state beyond final view references, so a binding stays tied to the single tree it was
 * built from.
 */
public final class DialogRecognizeBinding implements ViewBinding {
  /**
   * This is the object bind received, cast to LinearLayout, so a layout whose root element is
   * another type fails in bind with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView knowSure;

  @NonNull
  public final ImageView recognizeBack;

  @NonNull
  public final CheckBox recognizeCbPeople;

  @NonNull
  public final CheckBox recognizeCbStore;

  @NonNull
  public final CheckBox recognizeCbTime;

  @NonNull
  public final TextView recognizeClose;

  @NonNull
  public final ImageView recognizeCloseImg;

  @NonNull
  public final TextView recognizeCloseTv;

  @NonNull
  public final View recognizeCloseView;

  @NonNull
  public final EditText recognizeEdit;

  @NonNull
  public final TextView recognizeNo;

  @NonNull
  public final TextView recognizePeople;

  @NonNull
  public final TextView recognizeStore;

  @NonNull
  public final TextView recognizeTime;

  @NonNull
  public final TextView recognizeYes;

  private DialogRecognizeBinding(@NonNull LinearLayout rootView, @NonNull TextView knowSure,
      @NonNull ImageView recognizeBack, @NonNull CheckBox recognizeCbPeople,
      @NonNull CheckBox recognizeCbStore, @NonNull CheckBox recognizeCbTime,
      @NonNull TextView recognizeClose, @NonNull ImageView recognizeCloseImg,
      @NonNull TextView recognizeCloseTv, @NonNull View recognizeCloseView,
      @NonNull EditText recognizeEdit, @NonNull TextView recognizeNo,
      @NonNull TextView recognizePeople, @NonNull TextView recognizeStore,
      @NonNull TextView recognizeTime, @NonNull TextView recognizeYes) {
    this.rootView = rootView;
    this.knowSure = knowSure;
    this.recognizeBack = recognizeBack;
    this.recognizeCbPeople = recognizeCbPeople;
    this.recognizeCbStore = recognizeCbStore;
    this.recognizeCbTime = recognizeCbTime;
    this.recognizeClose = recognizeClose;
    this.recognizeCloseImg = recognizeCloseImg;
    this.recognizeCloseTv = recognizeCloseTv;
    this.recognizeCloseView = recognizeCloseView;
    this.recognizeEdit = recognizeEdit;
    this.recognizeNo = recognizeNo;
    this.recognizePeople = recognizePeople;
    this.recognizeStore = recognizeStore;
    this.recognizeTime = recognizeTime;
    this.recognizeYes = recognizeYes;
  }

  /**
   * Returns the stored root itself, not a copy or a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent there are no parent-derived layout params, so layout_ attributes on the
   * layout's root element are not applied to the returned view.
   */
  @NonNull
  public static DialogRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for
    // that parent from the root's layout_ attributes. Attaching is done by hand below, so bind
    // gets the layout's own root rather than the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.dialog_recognize, parent, false);
    // attachToParent may only be true when parent is non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. findViewById searches rootView and all its
   * descendants, so the views may sit at any depth.
   */
  @NonNull
  public static DialogRecognizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in field order, and the first miss is the only id reported. For example, if
    // both recognize_edit and recognize_yes are absent, the message names recognize_edit.
    missingId: {
      id = R.id.know_sure;
      TextView knowSure = rootView.findViewById(id);
      if (knowSure == null) {
        break missingId;
      }

      id = R.id.recognize_back;
      ImageView recognizeBack = rootView.findViewById(id);
      if (recognizeBack == null) {
        break missingId;
      }

      id = R.id.recognize_cb_people;
      CheckBox recognizeCbPeople = rootView.findViewById(id);
      if (recognizeCbPeople == null) {
        break missingId;
      }

      id = R.id.recognize_cb_store;
      CheckBox recognizeCbStore = rootView.findViewById(id);
      if (recognizeCbStore == null) {
        break missingId;
      }

      id = R.id.recognize_cb_time;
      CheckBox recognizeCbTime = rootView.findViewById(id);
      if (recognizeCbTime == null) {
        break missingId;
      }

      id = R.id.recognize_close;
      TextView recognizeClose = rootView.findViewById(id);
      if (recognizeClose == null) {
        break missingId;
      }

      id = R.id.recognize_close_img;
      ImageView recognizeCloseImg = rootView.findViewById(id);
      if (recognizeCloseImg == null) {
        break missingId;
      }

      id = R.id.recognize_close_tv;
      TextView recognizeCloseTv = rootView.findViewById(id);
      if (recognizeCloseTv == null) {
        break missingId;
      }

      // Looked up as a plain View, so any widget type carrying this id passes the check.
      id = R.id.recognize_close_view;
      View recognizeCloseView = rootView.findViewById(id);
      if (recognizeCloseView == null) {
        break missingId;
      }

      id = R.id.recognize_edit;
      EditText recognizeEdit = rootView.findViewById(id);
      if (recognizeEdit == null) {
        break missingId;
      }

      id = R.id.recognize_no;
      TextView recognizeNo = rootView.findViewById(id);
      if (recognizeNo == null) {
        break missingId;
      }

      id = R.id.recognize_people;
      TextView recognizePeople = rootView.findViewById(id);
      if (recognizePeople == null) {
        break missingId;
      }

      id = R.id.recognize_store;
      TextView recognizeStore = rootView.findViewById(id);
      if (recognizeStore == null) {
        break missingId;
      }

      id = R.id.recognize_time;
      TextView recognizeTime = rootView.findViewById(id);
      if (recognizeTime == null) {
        break missingId;
      }

      id = R.id.recognize_yes;
      TextView recognizeYes = rootView.findViewById(id);
      if (recognizeYes == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new DialogRecognizeBinding((LinearLayout) rootView, knowSure, recognizeBack,
          recognizeCbPeople, recognizeCbStore, recognizeCbTime, recognizeClose, recognizeCloseImg,
          recognizeCloseTv, recognizeCloseView, recognizeEdit, recognizeNo, recognizePeople,
          recognizeStore, recognizeTime, recognizeYes);
    }
    // getResourceName turns the int id into its package:type/entry name, which ends in
    // id/recognize_edit in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created; the unchecked exception carries the readable name of the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
