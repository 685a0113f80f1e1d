/*
 * Binds a tree built from the dialog_save layout, under a RelativeLayout root, to typed references
 * for nine child views: one ImageView, four LinearLayouts and four TextViews. Both inflate
 * overloads build the tree and pass it to bind. bind looks up each id in turn beneath the root and
 * throws with the resource name of the first id that is missing, so a returned binding has every
 * field filled.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class DialogSaveBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so a layout with another root
   * type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSaveVip;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llHighDefinition;

  @NonNull
  public final LinearLayout llHighDefinition2;

  @NonNull
  public final LinearLayout llOrdinary;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHighDefinition;

  @NonNull
  public final TextView tvHighDefinition2;

  @NonNull
  public final TextView tvOrdinaryDefinition;

  /**
   * Private and reached only from bind, after each of the nine lookups returned non-null.
   */
  private DialogSaveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSaveVip,
      @NonNull LinearLayout ll, @NonNull LinearLayout llHighDefinition,
      @NonNull LinearLayout llHighDefinition2, @NonNull LinearLayout llOrdinary,
      @NonNull TextView tvCancel, @NonNull TextView tvHighDefinition,
      @NonNull TextView tvHighDefinition2, @NonNull TextView tvOrdinaryDefinition) {
    this.rootView = rootView;
    this.imgSaveVip = imgSaveVip;
    this.ll = ll;
    this.llHighDefinition = llHighDefinition;
    this.llHighDefinition2 = llHighDefinition2;
    this.llOrdinary = llOrdinary;
    this.tvCancel = tvCancel;
    this.tvHighDefinition = tvHighDefinition;
    this.tvHighDefinition2 = tvHighDefinition2;
    this.tvOrdinaryDefinition = tvOrdinaryDefinition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the layout's root element produce no
   * layout params.
   */
  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater derive fitting layout
    // params. Attaching is done by hand afterward so the root returned from the inflater is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_save, parent, false);
    // Only valid with a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The checks run from img_save_vip to tv_ordinary_definition, and only the first failure is
    // reported. For example, if both ll_high_definition2 and tv_cancel are missing, the message
    // names ll_high_definition2.
    missingId: {
      id = R.id.img_save_vip;
      ImageView imgSaveVip = rootView.findViewById(id);
      if (imgSaveVip == null) {
        break missingId;
      }

      // The resource id is ll_, with a trailing underscore; the field name drops the underscore.
      id = R.id.ll_;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_high_definition;
      LinearLayout llHighDefinition = rootView.findViewById(id);
      if (llHighDefinition == null) {
        break missingId;
      }

      id = R.id.ll_high_definition2;
      LinearLayout llHighDefinition2 = rootView.findViewById(id);
      if (llHighDefinition2 == null) {
        break missingId;
      }

      id = R.id.ll_ordinary;
      LinearLayout llOrdinary = rootView.findViewById(id);
      if (llOrdinary == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_high_definition;
      TextView tvHighDefinition = rootView.findViewById(id);
      if (tvHighDefinition == null) {
        break missingId;
      }

      id = R.id.tv_high_definition2;
      TextView tvHighDefinition2 = rootView.findViewById(id);
      if (tvHighDefinition2 == null) {
        break missingId;
      }

      id = R.id.tv_ordinary_definition;
      TextView tvOrdinaryDefinition = rootView.findViewById(id);
      if (tvOrdinaryDefinition == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast requires a RelativeLayout root.
      return new DialogSaveBinding((RelativeLayout) rootView, imgSaveVip, ll, llHighDefinition,
          llHighDefinition2, llOrdinary, tvCancel, tvHighDefinition, tvHighDefinition2,
          tvOrdinaryDefinition);
    }
    // The int id still holds the value of the failed lookup, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
