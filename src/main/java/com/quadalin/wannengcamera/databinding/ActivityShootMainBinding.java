/*
 * Binds the views of the activity_shoot_main layout to typed final fields so callers read them
 * without their own lookups. Either inflate overload inflates the layout and hands its root to
 * bind, which finds every required view by id, wraps each included sub-layout in that layout's own
 * binding object, and passes everything to the private constructor. bind checks views one at a
 * time in a fixed order and stops at the first one that is absent, throwing a NullPointerException
 * that names its id. The object keeps no state beyond these references, and getRoot returns the
 * layout root.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.utils.CameraGLSurfaceView;
import com.quadalin.wannengcamera.utils.CameraUtils.CameraFocusView;
import com.quadalin.wannengcamera.weight.FocalDistanceView;
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists; all fields are final and are set exactly once.
 */
public final class ActivityShootMainBinding implements ViewBinding {
  /**
   * Same object as group; typed RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First lookup in bind, so if this view is missing, the error names it whatever other views are
   * also absent.
   */
  @NonNull
  public final TextureMapView baiduMapview;

  @NonNull
  public final ImageView beatMode;

  @NonNull
  public final AppCompatImageView button;

  @NonNull
  public final CheckBox cbTogether;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final FocalDistanceView focalView;

  @NonNull
  public final CameraFocusView focusView;

  @NonNull
  public final CameraGLSurfaceView glSurfaceView;

  /**
   * Not a child found by id: bind sets it to the root view itself, so group and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout group;

  @NonNull
  public final TextView homeActivityTime;

  @NonNull
  public final ImageView homeImg;

  @NonNull
  public final ImageView homeRightTop;

  @NonNull
  public final LinearLayout image;

  /**
   * Each of the eleven include fields holds a binding for the included layout rather than the View
   * found under its include id; the views inside are read through that object.
   */
  @NonNull
  public final LayoutGetAddressBinding includeAddress;

  @NonNull
  public final LayoutBottomButtonBinding includeBottom;

  @NonNull
  public final LayoutMainTopBinding includeMainTop;

  @NonNull
  public final LayoutIncludeMapBinding includeMap;

  @NonNull
  public final OpenCameraBinding includeOpen;

  @NonNull
  public final LayoutPersonalBinding includePersonal;

  @NonNull
  public final LayoutResolutionBinding includeResolution;

  @NonNull
  public final RightWaterBinding includeRightWater;

  @NonNull
  public final ActivityRouteDialogBinding includeRoute;

  @NonNull
  public final LayoutIncludeStoreBinding includeStore;

  @NonNull
  public final LayoutWorkBinding includeWork;

  @NonNull
  public final Button ivCancel;

  @NonNull
  public final ImageView ivEndGuide;

  @NonNull
  public final ImageView ivNumberGuide;

  @NonNull
  public final Button ivRedo;

  @NonNull
  public final ImageView ivTeach;

  @NonNull
  public final LinearLayout layoutCbPicture;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout layoutXPicture;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView llBrush;

  @NonNull
  public final TextView llLocation;

  @NonNull
  public final TextView llTypesetting;

  @NonNull
  public final RoundedImageView mImage;

  @NonNull
  public final ImageView mIvPauseOrStart;

  @NonNull
  public final ImageView mainLogin;

  @NonNull
  public final TextView photo;

  @NonNull
  public final RelativeLayout rightCornerGroup;

  @NonNull
  public final RelativeLayout rlSignWater;

  @NonNull
  public final RelativeLayout textureGroup;

  @NonNull
  public final TextView tvCancelPicture;

  @NonNull
  public final Button tvFinish;

  @NonNull
  public final TextView tvPictures;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final AppCompatImageView viewRightCorner;

  @NonNull
  public final AppCompatImageView viewRightSign;

  /**
   * Only bind calls this, after every lookup has succeeded, and it stores the references without
   * checks; argument order must match the fields exactly, because neighbours share types (llBrush,
   * llLocation and llTypesetting are consecutive TextViews) and a swap would still compile.
   */
  private ActivityShootMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextureMapView baiduMapview, @NonNull ImageView beatMode,
      @NonNull AppCompatImageView button, @NonNull CheckBox cbTogether,
      @NonNull LinearLayout clBottom, @NonNull FocalDistanceView focalView,
      @NonNull CameraFocusView focusView, @NonNull CameraGLSurfaceView glSurfaceView,
      @NonNull RelativeLayout group, @NonNull TextView homeActivityTime,
      @NonNull ImageView homeImg, @NonNull ImageView homeRightTop, @NonNull LinearLayout image,
      @NonNull LayoutGetAddressBinding includeAddress, @NonNull LayoutBottomButtonBinding includeBottom,
      @NonNull LayoutMainTopBinding includeMainTop, @NonNull LayoutIncludeMapBinding includeMap,
      @NonNull OpenCameraBinding includeOpen, @NonNull LayoutPersonalBinding includePersonal,
      @NonNull LayoutResolutionBinding includeResolution,
      @NonNull RightWaterBinding includeRightWater,
      @NonNull ActivityRouteDialogBinding includeRoute,
      @NonNull LayoutIncludeStoreBinding includeStore, @NonNull LayoutWorkBinding includeWork,
      @NonNull Button ivCancel, @NonNull ImageView ivEndGuide, @NonNull ImageView ivNumberGuide,
      @NonNull Button ivRedo, @NonNull ImageView ivTeach,
      @NonNull LinearLayout layoutCbPicture, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayout layoutXPicture, @NonNull LinearLayout linearMain,
      @NonNull TextView llBrush, @NonNull TextView llLocation,
      @NonNull TextView llTypesetting, @NonNull RoundedImageView mImage,
      @NonNull ImageView mIvPauseOrStart, @NonNull ImageView mainLogin, @NonNull TextView photo,
      @NonNull RelativeLayout rightCornerGroup, @NonNull RelativeLayout rlSignWater,
      @NonNull RelativeLayout textureGroup, @NonNull TextView tvCancelPicture,
      @NonNull Button tvFinish, @NonNull TextView tvPictures, @NonNull TextView tvWater,
      @NonNull TextView videoTime, @NonNull AppCompatImageView viewRightCorner,
      @NonNull AppCompatImageView viewRightSign) {
    this.rootView = rootView;
    this.baiduMapview = baiduMapview;
    this.beatMode = beatMode;
    this.button = button;
    this.cbTogether = cbTogether;
    this.clBottom = clBottom;
    this.focalView = focalView;
    this.focusView = focusView;
    this.glSurfaceView = glSurfaceView;
    this.group = group;
    this.homeActivityTime = homeActivityTime;
    this.homeImg = homeImg;
    this.homeRightTop = homeRightTop;
    this.image = image;
    this.includeAddress = includeAddress;
    this.includeBottom = includeBottom;
    this.includeMainTop = includeMainTop;
    this.includeMap = includeMap;
    this.includeOpen = includeOpen;
    this.includePersonal = includePersonal;
    this.includeResolution = includeResolution;
    this.includeRightWater = includeRightWater;
    this.includeRoute = includeRoute;
    this.includeStore = includeStore;
    this.includeWork = includeWork;
    this.ivCancel = ivCancel;
    this.ivEndGuide = ivEndGuide;
    this.ivNumberGuide = ivNumberGuide;
    this.ivRedo = ivRedo;
    this.ivTeach = ivTeach;
    this.layoutCbPicture = layoutCbPicture;
    this.layoutMain = layoutMain;
    this.layoutXPicture = layoutXPicture;
    this.linearMain = linearMain;
    this.llBrush = llBrush;
    this.llLocation = llLocation;
    this.llTypesetting = llTypesetting;
    this.mImage = mImage;
    this.mIvPauseOrStart = mIvPauseOrStart;
    this.mainLogin = mainLogin;
    this.photo = photo;
    this.rightCornerGroup = rightCornerGroup;
    this.rlSignWater = rlSignWater;
    this.textureGroup = textureGroup;
    this.tvCancelPicture = tvCancelPicture;
    this.tvFinish = tvFinish;
    this.tvPictures = tvPictures;
    this.tvWater = tvWater;
    this.videoTime = videoTime;
    this.viewRightCorner = viewRightCorner;
    this.viewRightSign = viewRightSign;
  }

  /**
   * Returns the inflated layout root, the same object held in group.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until the caller adds it to one.
   */
  @NonNull
  public static ActivityShootMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since the root is then
   * added with parent.addView.
   */
  @NonNull
  public static ActivityShootMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which is what bind
    // needs; parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_shoot_main, parent, false);
    // Attaching here after inflation keeps root pointing at the layout; a true flag with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if every required view is found; the first absent id ends the search,
   * so at most one missing view is reported per call. Nested bindings are built as their include
   * views are found, before later lookups run.
   */
  @NonNull
  public static ActivityShootMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Every successful path ends at the return inside this block, so control falls out of it only
    // through a break.
    missingId: {
      id = R.id.baidu_mapview;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // variable type at assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      TextureMapView baiduMapview = rootView.findViewById(id);
      if (baiduMapview == null) {
        break missingId;
      }

      id = R.id.beat_mode;
      ImageView beatMode = rootView.findViewById(id);
      if (beatMode == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatImageView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cb_together;
      CheckBox cbTogether = rootView.findViewById(id);
      if (cbTogether == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      LinearLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.focal_view;
      FocalDistanceView focalView = rootView.findViewById(id);
      if (focalView == null) {
        break missingId;
      }

      id = R.id.focus_view;
      CameraFocusView focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.glSurfaceView;
      CameraGLSurfaceView glSurfaceView = rootView.findViewById(id);
      if (glSurfaceView == null) {
        break missingId;
      }

      // The root fills group by a cast instead of a lookup; a root that is not a RelativeLayout
      // throws ClassCastException here, after the eight lookups above have passed.
      RelativeLayout group = (RelativeLayout) rootView;

      id = R.id.home_activity_time;
      TextView homeActivityTime = rootView.findViewById(id);
      if (homeActivityTime == null) {
        break missingId;
      }

      id = R.id.home_img;
      ImageView homeImg = rootView.findViewById(id);
      if (homeImg == null) {
        break missingId;
      }

      id = R.id.home_right_top;
      ImageView homeRightTop = rootView.findViewById(id);
      if (homeRightTop == null) {
        break missingId;
      }

      id = R.id.image;
      LinearLayout image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View, so no cast happens at this step.
      id = R.id.include_address;
      View includeAddress = rootView.findViewById(id);
      if (includeAddress == null) {
        break missingId;
      }
      // Built at once, so the nested bind runs before the remaining lookups; anything it throws
      // propagates out of this bind unchanged.
      LayoutGetAddressBinding binding_includeAddress = LayoutGetAddressBinding.bind(includeAddress);

      id = R.id.include_bottom;
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      LayoutBottomButtonBinding binding_includeBottom = LayoutBottomButtonBinding.bind(includeBottom);

      id = R.id.include_main_top;
      View includeMainTop = rootView.findViewById(id);
      if (includeMainTop == null) {
        break missingId;
      }
      LayoutMainTopBinding binding_includeMainTop = LayoutMainTopBinding.bind(includeMainTop);

      id = R.id.include_map;
      View includeMap = rootView.findViewById(id);
      if (includeMap == null) {
        break missingId;
      }
      LayoutIncludeMapBinding binding_includeMap = LayoutIncludeMapBinding.bind(includeMap);

      id = R.id.include_open;
      View includeOpen = rootView.findViewById(id);
      if (includeOpen == null) {
        break missingId;
      }
      OpenCameraBinding binding_includeOpen = OpenCameraBinding.bind(includeOpen);

      id = R.id.include_personal;
      View includePersonal = rootView.findViewById(id);
      if (includePersonal == null) {
        break missingId;
      }
      LayoutPersonalBinding binding_includePersonal = LayoutPersonalBinding.bind(includePersonal);

      id = R.id.include_resolution;
      View includeResolution = rootView.findViewById(id);
      if (includeResolution == null) {
        break missingId;
      }
      LayoutResolutionBinding binding_includeResolution = LayoutResolutionBinding.bind(includeResolution);

      id = R.id.include_right_water;
      View includeRightWater = rootView.findViewById(id);
      if (includeRightWater == null) {
        break missingId;
      }
      RightWaterBinding binding_includeRightWater = RightWaterBinding.bind(includeRightWater);

      id = R.id.include_route;
      View includeRoute = rootView.findViewById(id);
      if (includeRoute == null) {
        break missingId;
      }
      ActivityRouteDialogBinding binding_includeRoute = ActivityRouteDialogBinding.bind(includeRoute);

      id = R.id.include_store;
      View includeStore = rootView.findViewById(id);
      if (includeStore == null) {
        break missingId;
      }
      LayoutIncludeStoreBinding binding_includeStore = LayoutIncludeStoreBinding.bind(includeStore);

      id = R.id.include_work;
      View includeWork = rootView.findViewById(id);
      if (includeWork == null) {
        break missingId;
      }
      LayoutWorkBinding binding_includeWork = LayoutWorkBinding.bind(includeWork);

      id = R.id.iv_cancel;
      Button ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_end_guide;
      ImageView ivEndGuide = rootView.findViewById(id);
      if (ivEndGuide == null) {
        break missingId;
      }

      id = R.id.iv_number_guide;
      ImageView ivNumberGuide = rootView.findViewById(id);
      if (ivNumberGuide == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      Button ivRedo = rootView.findViewById(id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_teach;
      ImageView ivTeach = rootView.findViewById(id);
      if (ivTeach == null) {
        break missingId;
      }

      id = R.id.layout_cb_picture;
      LinearLayout layoutCbPicture = rootView.findViewById(id);
      if (layoutCbPicture == null) {
        break missingId;
      }

      id = R.id.layout_main;
      ConstraintLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_x_picture;
      LinearLayout layoutXPicture = rootView.findViewById(id);
      if (layoutXPicture == null) {
        break missingId;
      }

      id = R.id.linear_main;
      LinearLayout linearMain = rootView.findViewById(id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.ll_brush;
      TextView llBrush = rootView.findViewById(id);
      if (llBrush == null) {
        break missingId;
      }

      id = R.id.ll_location;
      TextView llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_typesetting;
      TextView llTypesetting = rootView.findViewById(id);
      if (llTypesetting == null) {
        break missingId;
      }

      id = R.id.m_image;
      RoundedImageView mImage = rootView.findViewById(id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mIv_pause_or_start;
      ImageView mIvPauseOrStart = rootView.findViewById(id);
      if (mIvPauseOrStart == null) {
        break missingId;
      }

      id = R.id.main_login;
      ImageView mainLogin = rootView.findViewById(id);
      if (mainLogin == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.right_corner_group;
      RelativeLayout rightCornerGroup = rootView.findViewById(id);
      if (rightCornerGroup == null) {
        break missingId;
      }

      id = R.id.rl_sign_water;
      RelativeLayout rlSignWater = rootView.findViewById(id);
      if (rlSignWater == null) {
        break missingId;
      }

      id = R.id.texture_group;
      RelativeLayout textureGroup = rootView.findViewById(id);
      if (textureGroup == null) {
        break missingId;
      }

      id = R.id.tv_cancel_picture;
      TextView tvCancelPicture = rootView.findViewById(id);
      if (tvCancelPicture == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      Button tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_pictures;
      TextView tvPictures = rootView.findViewById(id);
      if (tvPictures == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = rootView.findViewById(id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = rootView.findViewById(id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.view_right_corner;
      AppCompatImageView viewRightCorner = rootView.findViewById(id);
      if (viewRightCorner == null) {
        break missingId;
      }

      id = R.id.view_right_sign;
      AppCompatImageView viewRightSign = rootView.findViewById(id);
      if (viewRightSign == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; this second cast of the root
      // cannot fail, because the same cast for group already succeeded.
      return new ActivityShootMainBinding((RelativeLayout) rootView, baiduMapview, beatMode, button,
          cbTogether, clBottom, focalView, focusView, glSurfaceView, group, homeActivityTime,
          homeImg, homeRightTop, image, binding_includeAddress, binding_includeBottom,
          binding_includeMainTop, binding_includeMap, binding_includeOpen, binding_includePersonal,
          binding_includeResolution, binding_includeRightWater, binding_includeRoute,
          binding_includeStore, binding_includeWork, ivCancel, ivEndGuide, ivNumberGuide, ivRedo,
          ivTeach, layoutCbPicture, layoutMain, layoutXPicture, linearMain, llBrush, llLocation,
          llTypesetting, mImage, mIvPauseOrStart, mainLogin, photo, rightCornerGroup, rlSignWater,
          textureGroup, tvCancelPicture, tvFinish, tvPictures, tvWater, videoTime, viewRightCorner,
          viewRightSign);
    }
    // Reached only through a break, with id holding the last id tried; for example, if home_img is
    // absent, id is R.id.home_img and getResourceName gives its full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full resource name, identifying which
    // layout entry is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
