/*
 * Binds the dialog_qrcode_type layout to eleven typed child views under a LinearLayout root. The
 * children are ImageViews, TextViews and one TextSeekBar. inflate turns the layout into a view
 * tree and, only when asked, adds it to a parent before passing the root to bind. bind resolves
 * all eleven ids one after another and builds the binding through the private constructor only
 * when every lookup succeeds. Callers therefore hold either a binding whose fields are all
 * non-null or a NullPointerException that names the first id the tree lacks. Types are not checked
 * beyond the casts, so a view of the wrong class raises ClassCastException instead.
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

public final class DialogQrcodeTypeBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to LinearLayout, so any other root
   * type is rejected with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrcodeClose;

  @NonNull
  public final TextView qrcodeInitiator;

  @NonNull
  public final TextView qrcodeInitiatorHint;

  @NonNull
  public final TextView qrcodeOpen;

  @NonNull
  public final TextView qrcodeTime;

  @NonNull
  public final TextView qrcodeTimeHint;

  @NonNull
  public final ImageView qrcodeType1;

  @NonNull
  public final ImageView qrcodeType2;

  @NonNull
  public final TextView recognizeStore;

  @NonNull
  public final ImageView resetQrcode;

  /**
   * Declared with the app's own TextSeekBar type. bind casts the view found under seekBar_qrcode
   * to that class, so the layout must use it there.
   */
  @NonNull
  public final TextSeekBar seekBarQrcode;

  /**
   * Parameters follow the same order as the lookups in bind. Swapping two arguments of the same
   * type, such as two TextViews, would still compile but put views in the wrong fields.
   */
  private DialogQrcodeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qrcodeClose, @NonNull TextView qrcodeInitiator,
      @NonNull TextView qrcodeInitiatorHint, @NonNull TextView qrcodeOpen,
      @NonNull TextView qrcodeTime, @NonNull TextView qrcodeTimeHint,
      @NonNull ImageView qrcodeType1, @NonNull ImageView qrcodeType2,
      @NonNull TextView recognizeStore, @NonNull ImageView resetQrcode,
      @NonNull TextSeekBar seekBarQrcode) {
    this.rootView = rootView;
    this.qrcodeClose = qrcodeClose;
    this.qrcodeInitiator = qrcodeInitiator;
    this.qrcodeInitiatorHint = qrcodeInitiatorHint;
    this.qrcodeOpen = qrcodeOpen;
    this.qrcodeTime = qrcodeTime;
    this.qrcodeTimeHint = qrcodeTimeHint;
    this.qrcodeType1 = qrcodeType1;
    this.qrcodeType2 = qrcodeType2;
    this.recognizeStore = recognizeStore;
    this.resetQrcode = resetQrcode;
    this.seekBarQrcode = seekBarQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root stays detached and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is never done by the inflater, the call returns the layout root itself,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.dialog_qrcode_type, parent, false);
    // With true, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeTypeBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.qrcode_close;
      // findViewById covers rootView and every descendant. This first lookup also decides the
      // reported id when the whole layout is wrong.
      ImageView qrcodeClose = (ImageView) rootView.findViewById(id);
      if (qrcodeClose == null) {
        break missingId;
      }

      id = R.id.qrcode_initiator;
      TextView qrcodeInitiator = (TextView) rootView.findViewById(id);
      if (qrcodeInitiator == null) {
        break missingId;
      }

      id = R.id.qrcode_initiator_hint;
      TextView qrcodeInitiatorHint = (TextView) rootView.findViewById(id);
      if (qrcodeInitiatorHint == null) {
        break missingId;
      }

      id = R.id.qrcode_open;
      TextView qrcodeOpen = (TextView) rootView.findViewById(id);
      if (qrcodeOpen == null) {
        break missingId;
      }

      id = R.id.qrcode_time;
      TextView qrcodeTime = (TextView) rootView.findViewById(id);
      if (qrcodeTime == null) {
        break missingId;
      }

      id = R.id.qrcode_time_hint;
      TextView qrcodeTimeHint = (TextView) rootView.findViewById(id);
      if (qrcodeTimeHint == null) {
        break missingId;
      }

      // The two type images are separate ids and separate fields. Both must be present for bind to
      // succeed.
      id = R.id.qrcode_type1;
      ImageView qrcodeType1 = (ImageView) rootView.findViewById(id);
      if (qrcodeType1 == null) {
        break missingId;
      }

      id = R.id.qrcode_type2;
      ImageView qrcodeType2 = (ImageView) rootView.findViewById(id);
      if (qrcodeType2 == null) {
        break missingId;
      }

      id = R.id.recognize_store;
      TextView recognizeStore = (TextView) rootView.findViewById(id);
      if (recognizeStore == null) {
        break missingId;
      }

      id = R.id.reset_qrcode;
      ImageView resetQrcode = (ImageView) rootView.findViewById(id);
      if (resetQrcode == null) {
        break missingId;
      }

      id = R.id.seekBar_qrcode;
      // The last lookup in the block. If any earlier id was absent, this line is never reached.
      TextSeekBar seekBarQrcode = (TextSeekBar) rootView.findViewById(id);
      if (seekBarQrcode == null) {
        break missingId;
      }

      // Reached only once all eleven lookups have returned views. Any change to the layout's ids
      // must be reflected both in these lookups and in the constructor call.
      return new DialogQrcodeTypeBinding((LinearLayout) rootView, qrcodeClose, qrcodeInitiator,
          qrcodeInitiatorHint, qrcodeOpen, qrcodeTime, qrcodeTimeHint, qrcodeType1, qrcodeType2,
          recognizeStore, resetQrcode, seekBarQrcode);
    }
    // When seekBar_qrcode is the absent view, the message ends in
    // "com.quadalin.wannengcamera:id/seekBar_qrcode".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Callers
    // catching it see only the resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
