/*
 * Holds typed references to the views of the activity_add_mosaic layout, so callers can reach them
 * without looking them up again. A caller either inflates the layout with one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * finds fifteen child views by resource ID in a fixed order. It passes them, with the root cast to
 * RelativeLayout, to the private constructor. The first missing ID stops the lookup and is
 * reported by name in a NullPointerException. Once built, every view field is final and non-null.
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

/**
 * The binding class for the activity_add_mosaic.xml layout file.
 */
public final class ActivityAddMosaicBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires. It is
   * the same object that was passed to bind, narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMosaicDefault;

  @NonNull
  public final ImageView imgMosaicVague;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMosaicType;

  @NonNull
  public final RelativeLayout rlMosaicSetting;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDetermine;

  @NonNull
  public final TextView tvRevoke;

  @NonNull
  public final TextView tvSizeFive;

  @NonNull
  public final TextView tvSizeFour;

  @NonNull
  public final TextView tvSizeOne;

  @NonNull
  public final TextView tvSizeThree;

  @NonNull
  public final TextView tvSizeTwo;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null. The constructor only stores the references and does no lookup of its own.
   */
  private ActivityAddMosaicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMosaicDefault, @NonNull ImageView imgMosaicVague,
      @NonNull ImageView ivBack, @NonNull LinearLayout llMain, @NonNull LinearLayout llMosaicType,
      @NonNull RelativeLayout rlMosaicSetting, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvClear, @NonNull TextView tvDetermine, @NonNull TextView tvRevoke,
      @NonNull TextView tvSizeFive, @NonNull TextView tvSizeFour, @NonNull TextView tvSizeOne,
      @NonNull TextView tvSizeThree, @NonNull TextView tvSizeTwo) {
    this.rootView = rootView;
    this.imgMosaicDefault = imgMosaicDefault;
    this.imgMosaicVague = imgMosaicVague;
    this.ivBack = ivBack;
    this.llMain = llMain;
    this.llMosaicType = llMosaicType;
    this.rlMosaicSetting = rlMosaicSetting;
    this.rlTitle = rlTitle;
    this.tvClear = tvClear;
    this.tvDetermine = tvDetermine;
    this.tvRevoke = tvRevoke;
    this.tvSizeFive = tvSizeFive;
    this.tvSizeFour = tvSizeFour;
    this.tvSizeOne = tvSizeOne;
    this.tvSizeThree = tvSizeThree;
    this.tvSizeTwo = tvSizeTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMosaicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container and is returned detached. The caller must place it in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMosaicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root rather than the
    // parent. A given parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_add_mosaic, parent, false);
    // Attaching is done here by hand instead. A true attachToParent therefore requires a non-null
    // parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared with callers that inflate the view themselves, so every path runs the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static ActivityAddMosaicBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Each step assigns it before calling findViewById, so after a
    // break it names the view that was not found.
    int id;
    // A labeled block used as an early exit. Any null lookup breaks to the code after the block,
    // while full success returns from inside it. The throw below is therefore reached only when a
    // view is missing.
    missingId: {
      id = R.id.img_mosaic_default;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // a view with this ID exists but has another type, which is separate from the missing-ID
      // path.
      ImageView imgMosaicDefault = (ImageView) rootView.findViewById(id);
      if (imgMosaicDefault == null) {
        break missingId;
      }

      id = R.id.img_mosaic_vague;
      ImageView imgMosaicVague = (ImageView) rootView.findViewById(id);
      if (imgMosaicVague == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_mosaic_type;
      LinearLayout llMosaicType = (LinearLayout) rootView.findViewById(id);
      if (llMosaicType == null) {
        break missingId;
      }

      id = R.id.rl_mosaic_setting;
      RelativeLayout rlMosaicSetting = (RelativeLayout) rootView.findViewById(id);
      if (rlMosaicSetting == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = (TextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      TextView tvDetermine = (TextView) rootView.findViewById(id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tv_revoke;
      TextView tvRevoke = (TextView) rootView.findViewById(id);
      if (tvRevoke == null) {
        break missingId;
      }

      id = R.id.tv_size_five;
      TextView tvSizeFive = (TextView) rootView.findViewById(id);
      if (tvSizeFive == null) {
        break missingId;
      }

      id = R.id.tv_size_four;
      TextView tvSizeFour = (TextView) rootView.findViewById(id);
      if (tvSizeFour == null) {
        break missingId;
      }

      id = R.id.tv_size_one;
      TextView tvSizeOne = (TextView) rootView.findViewById(id);
      if (tvSizeOne == null) {
        break missingId;
      }

      id = R.id.tv_size_three;
      TextView tvSizeThree = (TextView) rootView.findViewById(id);
      if (tvSizeThree == null) {
        break missingId;
      }

      id = R.id.tv_size_two;
      TextView tvSizeTwo = (TextView) rootView.findViewById(id);
      if (tvSizeTwo == null) {
        break missingId;
      }

      // Even when all fifteen children are found, this cast throws ClassCastException if the view
      // passed to bind is not a RelativeLayout.
      return new ActivityAddMosaicBinding((RelativeLayout) rootView, imgMosaicDefault,
          imgMosaicVague, ivBack, llMain, llMosaicType, rlMosaicSetting, rlTitle, tvClear,
          tvDetermine, tvRevoke, tvSizeFive, tvSizeFour, tvSizeOne, tvSizeThree, tvSizeTwo);
    }
    // getResourceName turns the numeric ID into its full resource name so the message identifies
    // the view. For example, an absent tv_clear gives a name ending in id/tv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
