/*
 * Wraps the views of the activity_basics_photo layout in one object so callers reach each widget
 * through a typed field instead of repeated lookups. Both inflate overloads build the view tree
 * and hand its root to bind. bind looks up each required child by ID in a fixed order, wraps the
 * included subtree in its own OpenCameraBinding, and passes everything to the private constructor.
 * If any listed ID is absent, bind throws instead of returning a partial binding, so every field
 * of a returned instance is non-null.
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

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.utils.CameraGLSurfaceView;
import com.quadalin.wannengcamera.weight.FocalDistanceView;
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView;

/**
 * All fields are final and set once in the constructor, so an instance stays tied to the single
 * view tree passed to bind; inflating again yields a new instance.
 */
public final class ActivityBasicsPhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView basicBack;

  @NonNull
  public final ImageView basicBackImg;

  @NonNull
  public final TextView basicFullFunctionality;

  @NonNull
  public final TextView basicTitle;

  @NonNull
  public final TextView basicTitleRecognize;

  @NonNull
  public final AppCompatImageView button;

  @NonNull
  public final FocalDistanceView focalView;

  @NonNull
  public final CameraGLSurfaceView glSurfaceView;

  /**
   * Same object as rootView, because bind reuses the root instead of searching for a child with
   * this name.
   */
  @NonNull
  public final RelativeLayout group;

  /**
   * A nested binding rather than a view: bind finds the included subtree's root by ID and hands it
   * to OpenCameraBinding.bind, so that subtree's children are reached through this object.
   */
  @NonNull
  public final OpenCameraBinding includeOpen;

  @NonNull
  public final TextView lensFacing;

  @NonNull
  public final LinearLayout linearPhoto;

  @NonNull
  public final RoundedImageView mImage;

  @NonNull
  public final ImageView recognizeAi;

  @NonNull
  public final RelativeLayout rlBasic;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout sensitometryGroup;

  @NonNull
  public final RelativeLayout textureGroup;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the constructor only stores them.
   */
  private ActivityBasicsPhotoBinding(@NonNull RelativeLayout rootView, @NonNull TextView basicBack,
      @NonNull ImageView basicBackImg, @NonNull TextView basicFullFunctionality,
      @NonNull TextView basicTitle, @NonNull TextView basicTitleRecognize,
      @NonNull AppCompatImageView button, @NonNull FocalDistanceView focalView,
      @NonNull CameraGLSurfaceView glSurfaceView, @NonNull RelativeLayout group,
      @NonNull OpenCameraBinding includeOpen, @NonNull TextView lensFacing,
      @NonNull LinearLayout linearPhoto, @NonNull RoundedImageView mImage,
      @NonNull ImageView recognizeAi, @NonNull RelativeLayout rlBasic, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout sensitometryGroup, @NonNull RelativeLayout textureGroup) {
    this.rootView = rootView;
    this.basicBack = basicBack;
    this.basicBackImg = basicBackImg;
    this.basicFullFunctionality = basicFullFunctionality;
    this.basicTitle = basicTitle;
    this.basicTitleRecognize = basicTitleRecognize;
    this.button = button;
    this.focalView = focalView;
    this.glSurfaceView = glSurfaceView;
    this.group = group;
    this.includeOpen = includeOpen;
    this.lensFacing = lensFacing;
    this.linearPhoto = linearPhoto;
    this.mImage = mImage;
    this.recognizeAi = recognizeAi;
    this.rlBasic = rlBasic;
    this.rlTop = rlTop;
    this.sensitometryGroup = sensitometryGroup;
    this.textureGroup = textureGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root is neither attached to a container nor given layout
   * parameters from one.
   */
  @NonNull
  public static ActivityBasicsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent is used only to resolve the root's
    // layout parameters. LayoutInflater returns the parent rather than the new view when it
    // attaches, so attaching by hand below keeps the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_basics_photo, parent, false);
    // With attachToParent true, a null parent throws NullPointerException here, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicsPhotoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the ID that was not found.
    int id;
    // A labeled block used as the single failure exit: any break skips the return and falls
    // through to the error path after the block.
    missingId: {
      id = R.id.basic_back;
      TextView basicBack = rootView.findViewById(id);
      if (basicBack == null) {
        break missingId;
      }

      id = R.id.basic_back_img;
      ImageView basicBackImg = rootView.findViewById(id);
      if (basicBackImg == null) {
        break missingId;
      }

      id = R.id.basic_full_functionality;
      TextView basicFullFunctionality = rootView.findViewById(id);
      if (basicFullFunctionality == null) {
        break missingId;
      }

      id = R.id.basic_title;
      TextView basicTitle = rootView.findViewById(id);
      if (basicTitle == null) {
        break missingId;
      }

      id = R.id.basic_title_recognize;
      TextView basicTitleRecognize = rootView.findViewById(id);
      if (basicTitleRecognize == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatImageView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.focal_view;
      FocalDistanceView focalView = rootView.findViewById(id);
      if (focalView == null) {
        break missingId;
      }

      id = R.id.glSurfaceView;
      CameraGLSurfaceView glSurfaceView = rootView.findViewById(id);
      if (glSurfaceView == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast and used as group. A root that is not a
      // RelativeLayout throws ClassCastException at this step, after the earlier IDs have already
      // been found.
      RelativeLayout group = (RelativeLayout) rootView;

      id = R.id.include_open;
      View includeOpen = rootView.findViewById(id);
      if (includeOpen == null) {
        break missingId;
      }
      // Binds the included subtree at once, before the remaining lookups, so any exception from
      // OpenCameraBinding.bind propagates before lensFacing and the later IDs are checked.
      OpenCameraBinding binding_includeOpen = OpenCameraBinding.bind(includeOpen);

      id = R.id.lensFacing;
      TextView lensFacing = rootView.findViewById(id);
      if (lensFacing == null) {
        break missingId;
      }

      id = R.id.linear_photo;
      LinearLayout linearPhoto = rootView.findViewById(id);
      if (linearPhoto == null) {
        break missingId;
      }

      id = R.id.m_image;
      RoundedImageView mImage = rootView.findViewById(id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.recognize_ai;
      ImageView recognizeAi = rootView.findViewById(id);
      if (recognizeAi == null) {
        break missingId;
      }

      id = R.id.rl_basic;
      RelativeLayout rlBasic = rootView.findViewById(id);
      if (rlBasic == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sensitometry_group;
      RelativeLayout sensitometryGroup = rootView.findViewById(id);
      if (sensitometryGroup == null) {
        break missingId;
      }

      id = R.id.texture_group;
      RelativeLayout textureGroup = rootView.findViewById(id);
      if (textureGroup == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. rootView is cast again for the root field, and
      // group receives that same object.
      return new ActivityBasicsPhotoBinding((RelativeLayout) rootView, basicBack, basicBackImg,
          basicFullFunctionality, basicTitle, basicTitleRecognize, button, focalView, glSurfaceView,
          group, binding_includeOpen, lensFacing, linearPhoto, mImage, recognizeAi, rlBasic, rlTop,
          sensitometryGroup, textureGroup);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the message names
    // the missing view; getResourceName itself throws if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the checks run in order, only the first missing ID is reported, even when several
    // views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
