/*
 * Gives typed access to the views of the activity_photoedit_main2 layout, so callers do not need
 * to look each one up themselves. The inflate overloads build the view tree from that layout
 * resource and pass its root to bind. bind looks up every required id and wraps five included
 * sub-layouts in their own binding objects. It then hands all the results to the private
 * constructor. If any id is absent, bind throws NullPointerException naming the resource, so
 * removing or renaming an id in the layout without changing this class fails at runtime, not at
 * build time.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.OutLineView;

/**
 * Holds one final reference per bound view, each set once in the constructor and never reassigned.
 * A binding therefore keeps pointing at the tree it was built from, even if views are later
 * removed from that tree.
 */
public final class ActivityPhotoeditMain2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView antiFake;

  @NonNull
  public final RelativeLayout bitmapGroup;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final AppCompatImageView brandImage;

  @NonNull
  public final RelativeLayout fullScreen;

  @NonNull
  public final AppCompatImageView imageDelete;

  @NonNull
  public final RelativeLayout imageGroup;

  @NonNull
  public final AppCompatImageView imageScale;

  @NonNull
  public final AppCompatImageView imageVip;

  /**
   * Typed as the app's own OutLineView, so the XML element with id img_brand must be that class or
   * a subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final OutLineView imgBrand;

  @NonNull
  public final AppCompatImageView imgCloseout;

  @NonNull
  public final AppCompatImageView imgDiagram;

  @NonNull
  public final AppCompatImageView imgSign;

  /**
   * A nested binding rather than a View: it is built by LayoutIncludeMapBinding.bind on the view
   * with id include_map, and its own fields reach the children of that included layout.
   */
  @NonNull
  public final LayoutIncludeMapBinding includeMap;

  @NonNull
  public final LayoutPersonalBinding includePersonal;

  @NonNull
  public final LayoutQrcodeMapBinding includeQrcode;

  @NonNull
  public final RightWaterBinding includeRightWater;

  @NonNull
  public final LayoutWorkBinding includeWork;

  @NonNull
  public final RelativeLayout layoutZx;

  @NonNull
  public final LinearLayout linearWater;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView llPaster;

  @NonNull
  public final TextView llRightCorner;

  @NonNull
  public final TextView llRotate;

  @NonNull
  public final TextView llTime;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlMapQrcode;

  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rvYd;

  @NonNull
  public final TextView showWaterDialog;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView updateSize;

  /**
   * Declared as plain View, so any view type with id view_fill satisfies the lookup.
   */
  @NonNull
  public final View viewFill;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView waterImage;

  @NonNull
  public final RelativeLayout waterLayout;

  /**
   * Only bind calls this, and its arguments follow the same order as the lookups there. Several
   * parameters share a type, such as the four TextViews llPaster, llRightCorner, llRotate and
   * llTime. Reordering either the parameters or the call would silently swap views without any
   * compile error.
   */
  private ActivityPhotoeditMain2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView antiFake, @NonNull RelativeLayout bitmapGroup,
      @NonNull LinearLayout bottomLL, @NonNull AppCompatImageView brandImage,
      @NonNull RelativeLayout fullScreen, @NonNull AppCompatImageView imageDelete,
      @NonNull RelativeLayout imageGroup, @NonNull AppCompatImageView imageScale,
      @NonNull AppCompatImageView imageVip, @NonNull OutLineView imgBrand,
      @NonNull AppCompatImageView imgCloseout, @NonNull AppCompatImageView imgDiagram,
      @NonNull AppCompatImageView imgSign, @NonNull LayoutIncludeMapBinding includeMap,
      @NonNull LayoutPersonalBinding includePersonal, @NonNull LayoutQrcodeMapBinding includeQrcode,
      @NonNull RightWaterBinding includeRightWater, @NonNull LayoutWorkBinding includeWork,
      @NonNull RelativeLayout layoutZx, @NonNull LinearLayout linearWater,
      @NonNull LinearLayout llBack, @NonNull TextView llPaster, @NonNull TextView llRightCorner,
      @NonNull TextView llRotate, @NonNull TextView llTime, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlMapQrcode, @NonNull LinearLayout rlParent,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rvYd, @NonNull TextView showWaterDialog,
      @NonNull RelativeLayout textLayout, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull ImageView updateSize, @NonNull View viewFill, @NonNull ViewPager2 viewPager,
      @NonNull AppCompatImageView waterImage, @NonNull RelativeLayout waterLayout) {
    this.rootView = rootView;
    this.antiFake = antiFake;
    this.bitmapGroup = bitmapGroup;
    this.bottomLL = bottomLL;
    this.brandImage = brandImage;
    this.fullScreen = fullScreen;
    this.imageDelete = imageDelete;
    this.imageGroup = imageGroup;
    this.imageScale = imageScale;
    this.imageVip = imageVip;
    this.imgBrand = imgBrand;
    this.imgCloseout = imgCloseout;
    this.imgDiagram = imgDiagram;
    this.imgSign = imgSign;
    this.includeMap = includeMap;
    this.includePersonal = includePersonal;
    this.includeQrcode = includeQrcode;
    this.includeRightWater = includeRightWater;
    this.includeWork = includeWork;
    this.layoutZx = layoutZx;
    this.linearWater = linearWater;
    this.llBack = llBack;
    this.llPaster = llPaster;
    this.llRightCorner = llRightCorner;
    this.llRotate = llRotate;
    this.llTime = llTime;
    this.rlEdit = rlEdit;
    this.rlMapQrcode = rlMapQrcode;
    this.rlParent = rlParent;
    this.rlTop = rlTop;
    this.rvYd = rvYd;
    this.showWaterDialog = showWaterDialog;
    this.textLayout = textLayout;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.updateSize = updateSize;
    this.viewFill = viewFill;
    this.viewPager = viewPager;
    this.waterImage = waterImage;
    this.waterLayout = waterLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout's outermost element, which is what an activity or container should show
    // or attach.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoeditMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root's layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoeditMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so inflate returns the
    // layout's own root rather than parent. Passing parent still lets the root's layout attributes
    // become parameters suited to that parent.
    View root = inflater.inflate(R.layout.activity_photoedit_main2, parent, false);
    // When attachToParent is true, parent must be non-null despite the @Nullable annotation; a
    // null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so a missing id throws only once the view is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoeditMain2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call while id still holds
    // the failing resource id. The code after the block turns that id into the exception message.
    missingId: {
      id = R.id.anti_fake;
      // findViewById searches rootView itself and all its descendants. If two views share an id,
      // the first one found in the traversal is bound.
      AppCompatImageView antiFake = rootView.findViewById(id);
      if (antiFake == null) {
        break missingId;
      }

      id = R.id.bitmap_group;
      RelativeLayout bitmapGroup = rootView.findViewById(id);
      if (bitmapGroup == null) {
        break missingId;
      }

      id = R.id.bottomLL;
      LinearLayout bottomLL = rootView.findViewById(id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.brand_image;
      AppCompatImageView brandImage = rootView.findViewById(id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.full_screen;
      RelativeLayout fullScreen = rootView.findViewById(id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.image_delete;
      AppCompatImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_group;
      RelativeLayout imageGroup = rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.image_scale;
      AppCompatImageView imageScale = rootView.findViewById(id);
      if (imageScale == null) {
        break missingId;
      }

      id = R.id.image_vip;
      AppCompatImageView imageVip = rootView.findViewById(id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.img_brand;
      OutLineView imgBrand = rootView.findViewById(id);
      if (imgBrand == null) {
        break missingId;
      }

      id = R.id.img_closeout;
      AppCompatImageView imgCloseout = rootView.findViewById(id);
      if (imgCloseout == null) {
        break missingId;
      }

      id = R.id.img_diagram;
      AppCompatImageView imgDiagram = rootView.findViewById(id);
      if (imgDiagram == null) {
        break missingId;
      }

      id = R.id.img_sign;
      AppCompatImageView imgSign = rootView.findViewById(id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.include_map;
      // Include targets are fetched as plain View because only the root of the included layout is
      // needed here; its children are resolved by the nested bind call.
      View includeMap = rootView.findViewById(id);
      if (includeMap == null) {
        break missingId;
      }
      // The nested bind runs at once, so a missing id inside the included layout throws from
      // LayoutIncludeMapBinding.bind with its own message, and none of the lookups after this one
      // run.
      LayoutIncludeMapBinding binding_includeMap = LayoutIncludeMapBinding.bind(includeMap);

      id = R.id.include_personal;
      View includePersonal = rootView.findViewById(id);
      if (includePersonal == null) {
        break missingId;
      }
      // Same pattern as include_map: this binding fails on its own ids before include_qrcode is
      // checked.
      LayoutPersonalBinding binding_includePersonal = LayoutPersonalBinding.bind(includePersonal);

      id = R.id.include_qrcode;
      View includeQrcode = rootView.findViewById(id);
      if (includeQrcode == null) {
        break missingId;
      }
      LayoutQrcodeMapBinding binding_includeQrcode = LayoutQrcodeMapBinding.bind(includeQrcode);

      id = R.id.include_right_water;
      View includeRightWater = rootView.findViewById(id);
      if (includeRightWater == null) {
        break missingId;
      }
      // RightWaterBinding is named differently from the other nested bindings, but it is obtained
      // the same way, by binding the view found under include_right_water.
      RightWaterBinding binding_includeRightWater = RightWaterBinding.bind(includeRightWater);

      id = R.id.include_work;
      View includeWork = rootView.findViewById(id);
      if (includeWork == null) {
        break missingId;
      }
      LayoutWorkBinding binding_includeWork = LayoutWorkBinding.bind(includeWork);

      id = R.id.layout_zx;
      RelativeLayout layoutZx = rootView.findViewById(id);
      if (layoutZx == null) {
        break missingId;
      }

      id = R.id.linear_water;
      LinearLayout linearWater = rootView.findViewById(id);
      if (linearWater == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_paster;
      TextView llPaster = rootView.findViewById(id);
      if (llPaster == null) {
        break missingId;
      }

      id = R.id.ll_right_corner;
      TextView llRightCorner = rootView.findViewById(id);
      if (llRightCorner == null) {
        break missingId;
      }

      id = R.id.ll_rotate;
      TextView llRotate = rootView.findViewById(id);
      if (llRotate == null) {
        break missingId;
      }

      id = R.id.ll_time;
      TextView llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_map_qrcode;
      RelativeLayout rlMapQrcode = rootView.findViewById(id);
      if (rlMapQrcode == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      LinearLayout rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_yd;
      RelativeLayout rvYd = rootView.findViewById(id);
      if (rvYd == null) {
        break missingId;
      }

      id = R.id.show_water_dialog;
      TextView showWaterDialog = rootView.findViewById(id);
      if (showWaterDialog == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.update_size;
      ImageView updateSize = rootView.findViewById(id);
      if (updateSize == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The element with id view_pager must be a ViewPager2; a plain ViewPager with the same id
      // would throw ClassCastException here rather than the missing-view error.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.water_image;
      AppCompatImageView waterImage = rootView.findViewById(id);
      if (waterImage == null) {
        break missingId;
      }

      id = R.id.water_layout;
      RelativeLayout waterLayout = rootView.findViewById(id);
      if (waterLayout == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeed. The cast assumes the bound tree's root is a
      // RelativeLayout, so a root of any other type that holds every id throws ClassCastException
      // here instead.
      return new ActivityPhotoeditMain2Binding((RelativeLayout) rootView, antiFake, bitmapGroup,
          bottomLL, brandImage, fullScreen, imageDelete, imageGroup, imageScale, imageVip, imgBrand,
          imgCloseout, imgDiagram, imgSign, binding_includeMap, binding_includePersonal,
          binding_includeQrcode, binding_includeRightWater, binding_includeWork, layoutZx,
          linearWater, llBack, llPaster, llRightCorner, llRotate, llTime, rlEdit, rlMapQrcode,
          rlParent, rlTop, rvYd, showWaterDialog, textLayout, tvSave, tvTitle, updateSize, viewFill,
          viewPager, waterImage, waterLayout);
    }
    // Reached only through a break, with id naming the first required view that was not found.
    // getResourceName returns a string of the form package:type/entry, so a missing anti_fake
    // yields a name ending in id/anti_fake.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException so the failure matches the non-null contract of the fields. The
    // message carries the resource name rather than the raw integer, which changes between
    // resource builds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
