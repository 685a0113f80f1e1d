/*
 * Gives typed access to the card in layout_include_store: the root LinearLayout, an inner
 * LinearLayout, an ImageView and four TextViews. inflate creates the tree and bind resolves the
 * children; the root itself fills linearRecognize without a lookup. Once bind returns, every field
 * is final and non-null; when a child is missing, bind throws naming the first id it could not
 * find.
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

/**
 * Binds layout_include_store, the recognised-store card; the root itself is linearRecognize.
 */
public final class LayoutIncludeStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the private root and this public field are two references to one
   * view.
   */
  @NonNull
  public final LinearLayout linearRecognize;

  @NonNull
  public final LinearLayout linearRecognizeImg;

  @NonNull
  public final TextView recognizeDisplayShop;

  @NonNull
  public final ImageView recognizeImg;

  @NonNull
  public final TextView recognizePhotographer;

  @NonNull
  public final TextView recognizeTime;

  @NonNull
  public final TextView recognizeTitle;

  private LayoutIncludeStoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearRecognize, @NonNull LinearLayout linearRecognizeImg, @NonNull TextView recognizeDisplayShop, @NonNull ImageView recognizeImg, @NonNull TextView recognizePhotographer, @NonNull TextView recognizeTime, @NonNull TextView recognizeTitle) {
    this.rootView = rootView;
    this.linearRecognize = linearRecognize;
    this.linearRecognizeImg = linearRecognizeImg;
    this.recognizeDisplayShop = recognizeDisplayShop;
    this.recognizeImg = recognizeImg;
    this.recognizePhotographer = recognizePhotographer;
    this.recognizeTime = recognizeTime;
    this.recognizeTitle = recognizeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_include_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Assigned before any lookup and not checked for null, so it cannot cause a break; a root
      // that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout linearRecognize = (LinearLayout) rootView;

      // id is first assigned here, before any break is possible, so it always holds a value when
      // the block is left early.
      id = R.id.linear_recognize_img;
      LinearLayout linearRecognizeImg = rootView.findViewById(id);
      if (linearRecognizeImg == null) {
        break missingId;
      }

      id = R.id.recognize_display_shop;
      TextView recognizeDisplayShop = rootView.findViewById(id);
      if (recognizeDisplayShop == null) {
        break missingId;
      }

      id = R.id.recognize_img;
      ImageView recognizeImg = rootView.findViewById(id);
      if (recognizeImg == null) {
        break missingId;
      }

      id = R.id.recognize_photographer;
      TextView recognizePhotographer = rootView.findViewById(id);
      if (recognizePhotographer == null) {
        break missingId;
      }

      id = R.id.recognize_time;
      TextView recognizeTime = rootView.findViewById(id);
      if (recognizeTime == null) {
        break missingId;
      }

      id = R.id.recognize_title;
      TextView recognizeTitle = rootView.findViewById(id);
      if (recognizeTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private root; it is the same view already held as
      // linearRecognize.
      return new LayoutIncludeStoreBinding((LinearLayout) rootView, linearRecognize, linearRecognizeImg, recognizeDisplayShop, recognizeImg, recognizePhotographer, recognizeTime, recognizeTitle);
    }
    // For example, with recognize_time absent, the first four lookups succeed and the message
    // names recognize_time; recognize_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
