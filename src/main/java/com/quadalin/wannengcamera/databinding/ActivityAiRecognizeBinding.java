/*
 * Collects typed references to the views of the activity_ai_recognize layout, including a nested
 * binding for the included store layout. Either inflate method, or a root supplied by the caller,
 * leads to bind. bind finds sixteen views by resource ID in a fixed order and wraps the included
 * one in LayoutIncludeStoreBinding. It then hands everything to the private constructor, with the
 * root cast to LinearLayout. The first ID with no matching view ends the lookup and is reported by
 * name in a NullPointerException, so no partial binding is ever returned.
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
 * The binding class for the activity_ai_recognize.xml layout file.
 */
public final class ActivityAiRecognizeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this is a binding rather than a view. bind builds it from the view
   * found under include_store.
   */
  @NonNull
  public final LayoutIncludeStoreBinding includeStore;

  @NonNull
  public final LinearLayout linearStore;

  @NonNull
  public final ImageView recognizeBack;

  /**
   * bind casts this and the next two lookups to CheckBox, so a view of another type under these
   * IDs fails with ClassCastException.
   */
  @NonNull
  public final CheckBox recognizeCbBg;

  @NonNull
  public final CheckBox recognizeCbPeople;

  @NonNull
  public final CheckBox recognizeCbTime;

  @NonNull
  public final ImageView recognizeCloseImg;

  @NonNull
  public final EditText recognizeNameEdit;

  @NonNull
  public final TextView recognizeNameNear;

  @NonNull
  public final TextView recognizeNameText;

  @NonNull
  public final TextView recognizeNo;

  @NonNull
  public final TextView recognizePeople;

  @NonNull
  public final TextView recognizeSave;

  @NonNull
  public final TextView recognizeTime;

  @NonNull
  public final TextView recognizeTitle;

  @NonNull
  public final TextView recognizeYes;

  /**
   * Private: only bind calls it, after every argument has been found to be non-null.
   */
  private ActivityAiRecognizeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutIncludeStoreBinding includeStore, @NonNull LinearLayout linearStore,
      @NonNull ImageView recognizeBack, @NonNull CheckBox recognizeCbBg,
      @NonNull CheckBox recognizeCbPeople, @NonNull CheckBox recognizeCbTime,
      @NonNull ImageView recognizeCloseImg, @NonNull EditText recognizeNameEdit,
      @NonNull TextView recognizeNameNear, @NonNull TextView recognizeNameText,
      @NonNull TextView recognizeNo, @NonNull TextView recognizePeople,
      @NonNull TextView recognizeSave, @NonNull TextView recognizeTime,
      @NonNull TextView recognizeTitle, @NonNull TextView recognizeYes) {
    this.rootView = rootView;
    this.includeStore = includeStore;
    this.linearStore = linearStore;
    this.recognizeBack = recognizeBack;
    this.recognizeCbBg = recognizeCbBg;
    this.recognizeCbPeople = recognizeCbPeople;
    this.recognizeCbTime = recognizeCbTime;
    this.recognizeCloseImg = recognizeCloseImg;
    this.recognizeNameEdit = recognizeNameEdit;
    this.recognizeNameNear = recognizeNameNear;
    this.recognizeNameText = recognizeNameText;
    this.recognizeNo = recognizeNo;
    this.recognizePeople = recognizePeople;
    this.recognizeSave = recognizeSave;
    this.recognizeTime = recognizeTime;
    this.recognizeTitle = recognizeTitle;
    this.recognizeYes = recognizeYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and carries no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, while a non-null parent still supplies
    // its layout parameters.
    View root = inflater.inflate(R.layout.activity_ai_recognize, parent, false);
    // Attaching is manual here, so a true flag with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiRecognizeBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the error path after the block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.include_store;
      // Looked up as a plain View, with no cast. Only its presence is checked before it is handed
      // on.
      View includeStore = rootView.findViewById(id);
      if (includeStore == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. Whatever
      // LayoutIncludeStoreBinding.bind does with the included view therefore happens even if a
      // later ID turns out to be missing.
      LayoutIncludeStoreBinding binding_includeStore = LayoutIncludeStoreBinding.bind(includeStore);

      id = R.id.linear_store;
      LinearLayout linearStore = (LinearLayout) rootView.findViewById(id);
      if (linearStore == null) {
        break missingId;
      }

      id = R.id.recognize_back;
      ImageView recognizeBack = (ImageView) rootView.findViewById(id);
      if (recognizeBack == null) {
        break missingId;
      }

      id = R.id.recognize_cb_bg;
      CheckBox recognizeCbBg = (CheckBox) rootView.findViewById(id);
      if (recognizeCbBg == null) {
        break missingId;
      }

      id = R.id.recognize_cb_people;
      CheckBox recognizeCbPeople = (CheckBox) rootView.findViewById(id);
      if (recognizeCbPeople == null) {
        break missingId;
      }

      id = R.id.recognize_cb_time;
      CheckBox recognizeCbTime = (CheckBox) rootView.findViewById(id);
      if (recognizeCbTime == null) {
        break missingId;
      }

      id = R.id.recognize_close_img;
      ImageView recognizeCloseImg = (ImageView) rootView.findViewById(id);
      if (recognizeCloseImg == null) {
        break missingId;
      }

      id = R.id.recognize_name_edit;
      EditText recognizeNameEdit = (EditText) rootView.findViewById(id);
      if (recognizeNameEdit == null) {
        break missingId;
      }

      id = R.id.recognize_name_near;
      TextView recognizeNameNear = (TextView) rootView.findViewById(id);
      if (recognizeNameNear == null) {
        break missingId;
      }

      id = R.id.recognize_name_text;
      TextView recognizeNameText = (TextView) rootView.findViewById(id);
      if (recognizeNameText == null) {
        break missingId;
      }

      id = R.id.recognize_no;
      TextView recognizeNo = (TextView) rootView.findViewById(id);
      if (recognizeNo == null) {
        break missingId;
      }

      id = R.id.recognize_people;
      TextView recognizePeople = (TextView) rootView.findViewById(id);
      if (recognizePeople == null) {
        break missingId;
      }

      id = R.id.recognize_save;
      TextView recognizeSave = (TextView) rootView.findViewById(id);
      if (recognizeSave == null) {
        break missingId;
      }

      id = R.id.recognize_time;
      TextView recognizeTime = (TextView) rootView.findViewById(id);
      if (recognizeTime == null) {
        break missingId;
      }

      id = R.id.recognize_title;
      TextView recognizeTitle = (TextView) rootView.findViewById(id);
      if (recognizeTitle == null) {
        break missingId;
      }

      id = R.id.recognize_yes;
      TextView recognizeYes = (TextView) rootView.findViewById(id);
      if (recognizeYes == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityAiRecognizeBinding((LinearLayout) rootView, binding_includeStore,
          linearStore, recognizeBack, recognizeCbBg, recognizeCbPeople, recognizeCbTime,
          recognizeCloseImg, recognizeNameEdit, recognizeNameNear, recognizeNameText, recognizeNo,
          recognizePeople, recognizeSave, recognizeTime, recognizeTitle, recognizeYes);
    }
    // Reached only by a break. The resource name makes the message identify the view; for example,
    // an absent recognize_yes gives a name ending in id/recognize_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
