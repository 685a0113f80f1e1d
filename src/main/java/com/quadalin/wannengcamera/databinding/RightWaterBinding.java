/*
 * Binds the right_water layout, a LinearLayout root holding two inner LinearLayouts, nine
 * TextViews, two ImageViews and one ShadowTextView. bind walks the tree once, resolving fourteen
 * child ids in a fixed order and taking the root itself as linearWater, then passes the root and
 * all fifteen field values to the private constructor. The inflate overloads only build the tree
 * and delegate to bind, so a tree built any other way can be wrapped in the same way.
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
import com.quadalin.wannengcamera.weight.ShadowTextView;

public final class RightWaterBinding implements ViewBinding {
  /**
   * Holds the same object as the public linearWater field, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearRightTop;

  @NonNull
  public final LinearLayout linearSignName;

  /**
   * Not a child: bind assigns the root itself here, so changes made through it apply to the whole
   * layout.
   */
  @NonNull
  public final LinearLayout linearWater;

  @NonNull
  public final TextView rightWaterBottom;

  @NonNull
  public final TextView rightWaterBottom1;

  /**
   * Typed as ShadowTextView, so the view with id right_water_code must be of that class or the
   * assignment after the lookup throws ClassCastException.
   */
  @NonNull
  public final ShadowTextView rightWaterCode;

  @NonNull
  public final ImageView rightWaterFw;

  @NonNull
  public final ImageView rightWaterImg;

  @NonNull
  public final TextView rightWaterOther;

  @NonNull
  public final TextView rightWaterOther2;

  @NonNull
  public final TextView rightWaterSm;

  @NonNull
  public final TextView rightWaterTop1;

  @NonNull
  public final TextView rightWaterTop2;

  @NonNull
  public final TextView rightWaterTop3;

  @NonNull
  public final TextView rightWaterTop4;

  private RightWaterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRightTop, @NonNull LinearLayout linearSignName,
      @NonNull LinearLayout linearWater, @NonNull TextView rightWaterBottom,
      @NonNull TextView rightWaterBottom1, @NonNull ShadowTextView rightWaterCode,
      @NonNull ImageView rightWaterFw, @NonNull ImageView rightWaterImg,
      @NonNull TextView rightWaterOther, @NonNull TextView rightWaterOther2,
      @NonNull TextView rightWaterSm, @NonNull TextView rightWaterTop1,
      @NonNull TextView rightWaterTop2, @NonNull TextView rightWaterTop3,
      @NonNull TextView rightWaterTop4) {
    this.rootView = rootView;
    this.linearRightTop = linearRightTop;
    this.linearSignName = linearSignName;
    this.linearWater = linearWater;
    this.rightWaterBottom = rightWaterBottom;
    this.rightWaterBottom1 = rightWaterBottom1;
    this.rightWaterCode = rightWaterCode;
    this.rightWaterFw = rightWaterFw;
    this.rightWaterImg = rightWaterImg;
    this.rightWaterOther = rightWaterOther;
    this.rightWaterOther2 = rightWaterOther2;
    this.rightWaterSm = rightWaterSm;
    this.rightWaterTop1 = rightWaterTop1;
    this.rightWaterTop2 = rightWaterTop2;
    this.rightWaterTop3 = rightWaterTop3;
    this.rightWaterTop4 = rightWaterTop4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent supplies only layout parameters; addView below attaches on
    // request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.right_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightWaterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow this order, so when several ids are absent only the first is named;
      // linear_right_top is checked before all the others.
      id = R.id.linear_right_top;
      LinearLayout linearRightTop = rootView.findViewById(id);
      if (linearRightTop == null) {
        break missingId;
      }

      id = R.id.linear_sign_name;
      LinearLayout linearSignName = rootView.findViewById(id);
      if (linearSignName == null) {
        break missingId;
      }

      // The root is cast here without a lookup, before the remaining children are checked, so a
      // root that is not a LinearLayout throws ClassCastException even when a later view is
      // missing, and no id is reported.
      LinearLayout linearWater = (LinearLayout) rootView;

      id = R.id.right_water_bottom;
      TextView rightWaterBottom = rootView.findViewById(id);
      if (rightWaterBottom == null) {
        break missingId;
      }

      id = R.id.right_water_bottom1;
      TextView rightWaterBottom1 = rootView.findViewById(id);
      if (rightWaterBottom1 == null) {
        break missingId;
      }

      id = R.id.right_water_code;
      ShadowTextView rightWaterCode = rootView.findViewById(id);
      if (rightWaterCode == null) {
        break missingId;
      }

      id = R.id.right_water_fw;
      ImageView rightWaterFw = rootView.findViewById(id);
      if (rightWaterFw == null) {
        break missingId;
      }

      id = R.id.right_water_img;
      ImageView rightWaterImg = rootView.findViewById(id);
      if (rightWaterImg == null) {
        break missingId;
      }

      id = R.id.right_water_other;
      TextView rightWaterOther = rootView.findViewById(id);
      if (rightWaterOther == null) {
        break missingId;
      }

      id = R.id.right_water_other2;
      TextView rightWaterOther2 = rootView.findViewById(id);
      if (rightWaterOther2 == null) {
        break missingId;
      }

      id = R.id.right_water_sm;
      TextView rightWaterSm = rootView.findViewById(id);
      if (rightWaterSm == null) {
        break missingId;
      }

      id = R.id.right_water_top1;
      TextView rightWaterTop1 = rootView.findViewById(id);
      if (rightWaterTop1 == null) {
        break missingId;
      }

      id = R.id.right_water_top2;
      TextView rightWaterTop2 = rootView.findViewById(id);
      if (rightWaterTop2 == null) {
        break missingId;
      }

      id = R.id.right_water_top3;
      TextView rightWaterTop3 = rootView.findViewById(id);
      if (rightWaterTop3 == null) {
        break missingId;
      }

      id = R.id.right_water_top4;
      TextView rightWaterTop4 = rootView.findViewById(id);
      if (rightWaterTop4 == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as linearWater, so getRoot and
      // linearWater return the same view.
      return new RightWaterBinding((LinearLayout) rootView, linearRightTop, linearSignName,
          linearWater, rightWaterBottom, rightWaterBottom1, rightWaterCode, rightWaterFw,
          rightWaterImg, rightWaterOther, rightWaterOther2, rightWaterSm, rightWaterTop1,
          rightWaterTop2, rightWaterTop3, rightWaterTop4);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message,
    // for example one naming right_water_sm when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
