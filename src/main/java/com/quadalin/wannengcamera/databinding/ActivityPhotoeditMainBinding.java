/*
 * Ties the views of the activity_photoedit_main layout to typed, final fields, so calling code can
 * reach each widget without doing its own lookups. Both inflate overloads turn the layout resource
 * into a view tree and pass its root to bind. bind looks up every required ID in a fixed order and
 * wraps five included sub-layouts in their own binding objects. Only when all lookups succeed does
 * it call the private constructor, so any instance it returns has every field set. The root must
 * be a LinearLayout, because bind casts it to one and getRoot returns it as one.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.OutLineView;
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView;

/**
 * The constructor is private, so instances come only from bind, either called directly or through
 * inflate. Every field is final and is assigned once, which means a binding always points at the
 * same view tree it was built from.
 */
public final class ActivityPhotoeditMainBinding implements ViewBinding {
  /**
   * Top view of the bound tree. rlParent refers to this same object, because bind casts the root
   * itself instead of looking it up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView antiFake;

  @NonNull
  public final RoundedImageView beatMode;

  @NonNull
  public final RelativeLayout bitmapGroup;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final AppCompatImageView brandImage;

  @NonNull
  public final LinearLayout editBottomLL;

  @NonNull
  public final RelativeLayout fullScreen;

  @NonNull
  public final AppCompatImageView imageDelete;

  @NonNull
  public final RelativeLayout imageGroup;

  @NonNull
  public final AppCompatImageView imageScale;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageVip;

  @NonNull
  public final OutLineView imgBrand;

  @NonNull
  public final AppCompatImageView imgCloseout;

  @NonNull
  public final AppCompatImageView imgDiagram;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final AppCompatImageView imgSign;

  /**
   * Holds a nested binding, not a view. Reach the widgets inside that included layout through this
   * object's own fields; this class has no direct fields for them. The same applies to the other
   * four include fields below.
   */
  @NonNull
  public final IncludeEditBrandBinding includeBrandMap;

  @NonNull
  public final LayoutIncludeMapBinding includeMap;

  @NonNull
  public final LayoutPersonalBinding includePersonal;

  @NonNull
  public final RightWaterBinding includeRightWater;

  @NonNull
  public final LayoutWorkBinding includeWork;

  @NonNull
  public final RelativeLayout layoutZx;

  @NonNull
  public final LinearLayout linearWater;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final LinearLayout llBackBottom;

  @NonNull
  public final TextView llClip;

  @NonNull
  public final LinearLayout llCropBottom;

  @NonNull
  public final TextView llLola;

  @NonNull
  public final TextView llMove1;

  @NonNull
  public final TextView llPaster;

  @NonNull
  public final TextView llRightCorner;

  @NonNull
  public final TextView llRotate;

  @NonNull
  public final LinearLayout llSaveBottom;

  @NonNull
  public final TextView llWords;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlMapQrcode;

  /**
   * Same object as rootView and as getRoot(). bind fills it by casting the root, not by calling
   * findViewById, so it is never looked up by ID.
   */
  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final RelativeLayout rlStartWater;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlVideoEdit;

  @NonNull
  public final SeekBar sbLoding;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvBackBottom;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveBottom;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView updateSize;

  /**
   * Typed as a plain View, so a view of any class carrying this ID satisfies bind.
   */
  @NonNull
  public final View viewFill;

  @NonNull
  public final AppCompatImageView waterImage;

  @NonNull
  public final RelativeLayout waterLayout;

  /**
   * Each argument is assigned to its field without any check. The non-null guarantee rests on
   * bind, which passes only references it has already tested. Many parameters share a type, such
   * as the TextViews and RelativeLayouts, so callers must keep the argument order exactly as
   * declared.
   */
  private ActivityPhotoeditMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView antiFake, @NonNull RoundedImageView beatMode,
      @NonNull RelativeLayout bitmapGroup, @NonNull LinearLayout bottomLL,
      @NonNull AppCompatImageView brandImage, @NonNull LinearLayout editBottomLL,
      @NonNull RelativeLayout fullScreen, @NonNull AppCompatImageView imageDelete,
      @NonNull RelativeLayout imageGroup, @NonNull AppCompatImageView imageScale,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageVip,
      @NonNull OutLineView imgBrand, @NonNull AppCompatImageView imgCloseout,
      @NonNull AppCompatImageView imgDiagram, @NonNull ImageView imgPlay,
      @NonNull AppCompatImageView imgSign, @NonNull IncludeEditBrandBinding includeBrandMap,
      @NonNull LayoutIncludeMapBinding includeMap, @NonNull LayoutPersonalBinding includePersonal,
      @NonNull RightWaterBinding includeRightWater, @NonNull LayoutWorkBinding includeWork,
      @NonNull RelativeLayout layoutZx, @NonNull LinearLayout linearWater, @NonNull ImageView llBack,
      @NonNull LinearLayout llBackBottom, @NonNull TextView llClip,
      @NonNull LinearLayout llCropBottom, @NonNull TextView llLola, @NonNull TextView llMove1,
      @NonNull TextView llPaster, @NonNull TextView llRightCorner, @NonNull TextView llRotate,
      @NonNull LinearLayout llSaveBottom, @NonNull TextView llWords,
      @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlMapQrcode,
      @NonNull LinearLayout rlParent, @NonNull RelativeLayout rlStartWater,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlVideo,
      @NonNull RelativeLayout rlVideoEdit, @NonNull SeekBar sbLoding,
      @NonNull RelativeLayout textLayout, @NonNull TextView tvAllTime,
      @NonNull TextView tvBackBottom, @NonNull TextView tvSave, @NonNull TextView tvSaveBottom,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull ImageView updateSize,
      @NonNull View viewFill, @NonNull AppCompatImageView waterImage,
      @NonNull RelativeLayout waterLayout) {
    this.rootView = rootView;
    this.antiFake = antiFake;
    this.beatMode = beatMode;
    this.bitmapGroup = bitmapGroup;
    this.bottomLL = bottomLL;
    this.brandImage = brandImage;
    this.editBottomLL = editBottomLL;
    this.fullScreen = fullScreen;
    this.imageDelete = imageDelete;
    this.imageGroup = imageGroup;
    this.imageScale = imageScale;
    this.imageView = imageView;
    this.imageVip = imageVip;
    this.imgBrand = imgBrand;
    this.imgCloseout = imgCloseout;
    this.imgDiagram = imgDiagram;
    this.imgPlay = imgPlay;
    this.imgSign = imgSign;
    this.includeBrandMap = includeBrandMap;
    this.includeMap = includeMap;
    this.includePersonal = includePersonal;
    this.includeRightWater = includeRightWater;
    this.includeWork = includeWork;
    this.layoutZx = layoutZx;
    this.linearWater = linearWater;
    this.llBack = llBack;
    this.llBackBottom = llBackBottom;
    this.llClip = llClip;
    this.llCropBottom = llCropBottom;
    this.llLola = llLola;
    this.llMove1 = llMove1;
    this.llPaster = llPaster;
    this.llRightCorner = llRightCorner;
    this.llRotate = llRotate;
    this.llSaveBottom = llSaveBottom;
    this.llWords = llWords;
    this.rlEdit = rlEdit;
    this.rlMapQrcode = rlMapQrcode;
    this.rlParent = rlParent;
    this.rlStartWater = rlStartWater;
    this.rlTop = rlTop;
    this.rlVideo = rlVideo;
    this.rlVideoEdit = rlVideoEdit;
    this.sbLoding = sbLoding;
    this.textLayout = textLayout;
    this.tvAllTime = tvAllTime;
    this.tvBackBottom = tvBackBottom;
    this.tvSave = tvSave;
    this.tvSaveBottom = tvSaveBottom;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.updateSize = updateSize;
    this.viewFill = viewFill;
    this.waterImage = waterImage;
    this.waterLayout = waterLayout;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to LinearLayout. Callers can therefore use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoeditMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment. The returned root is not in any hierarchy, so the
    // caller must place it, for example with setContentView(binding.getRoot()). With no parent,
    // the inflater also builds no LayoutParams from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoeditMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, because LayoutInflater.inflate returns the
    // parent rather than the layout's own root when it attaches. Passing the parent still lets the
    // inflater build LayoutParams of that parent's type for the root.
    View root = inflater.inflate(R.layout.activity_photoedit_main, parent, false);
    // If attachToParent is true, parent must be non-null; with a null parent, the addView call
    // throws a NullPointerException. The root is added manually here, so `root` keeps pointing at
    // the layout root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to the parent. If an ID is missing, the exception is
    // thrown while the root stays attached to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose own subtree holds the required IDs, for example a root inflated
   * elsewhere. findViewById searches the view itself and all of its descendants, so views nested
   * at any depth are found.
   */
  @NonNull
  public static ActivityPhotoeditMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block and skips the return, landing on the error path
    // below. Reaching the return means that every lookup in the block found a view. Lookups run in
    // the order written, and the first missing view stops the rest.
    missingId: {
      id = R.id.anti_fake;
      // findViewById is generic, so the assignment casts the result to the declared type. A view
      // that exists under this ID but has a different class raises a ClassCastException, not the
      // missing-view exception; only an absent ID reaches the error path.
      AppCompatImageView antiFake = rootView.findViewById(id);
      if (antiFake == null) {
        break missingId;
      }

      id = R.id.beat_mode;
      RoundedImageView beatMode = rootView.findViewById(id);
      if (beatMode == null) {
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

      id = R.id.editBottomLL;
      LinearLayout editBottomLL = rootView.findViewById(id);
      if (editBottomLL == null) {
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

      id = R.id.image_view;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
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

      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_sign;
      AppCompatImageView imgSign = rootView.findViewById(id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.include_brand_map;
      // The include is fetched as a plain View, because its actual class is whatever root the
      // included layout declares. It is then handed to the nested binding, which does the lookups
      // inside it.
      View includeBrandMap = rootView.findViewById(id);
      if (includeBrandMap == null) {
        break missingId;
      }
      // The nested binding is built at once, before the next lookup. If a later ID is missing, the
      // nested bindings already made are discarded along with everything else.
      IncludeEditBrandBinding binding_includeBrandMap = IncludeEditBrandBinding.bind(includeBrandMap);

      id = R.id.include_map;
      View includeMap = rootView.findViewById(id);
      if (includeMap == null) {
        break missingId;
      }
      LayoutIncludeMapBinding binding_includeMap = LayoutIncludeMapBinding.bind(includeMap);

      id = R.id.include_personal;
      View includePersonal = rootView.findViewById(id);
      if (includePersonal == null) {
        break missingId;
      }
      LayoutPersonalBinding binding_includePersonal = LayoutPersonalBinding.bind(includePersonal);

      id = R.id.include_right_water;
      View includeRightWater = rootView.findViewById(id);
      if (includeRightWater == null) {
        break missingId;
      }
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
      ImageView llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llBackBottom;
      LinearLayout llBackBottom = rootView.findViewById(id);
      if (llBackBottom == null) {
        break missingId;
      }

      id = R.id.ll_clip;
      TextView llClip = rootView.findViewById(id);
      if (llClip == null) {
        break missingId;
      }

      id = R.id.llCropBottom;
      LinearLayout llCropBottom = rootView.findViewById(id);
      if (llCropBottom == null) {
        break missingId;
      }

      id = R.id.ll_lola;
      TextView llLola = rootView.findViewById(id);
      if (llLola == null) {
        break missingId;
      }

      id = R.id.ll_move1;
      TextView llMove1 = rootView.findViewById(id);
      if (llMove1 == null) {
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

      id = R.id.llSaveBottom;
      LinearLayout llSaveBottom = rootView.findViewById(id);
      if (llSaveBottom == null) {
        break missingId;
      }

      id = R.id.ll_words;
      TextView llWords = rootView.findViewById(id);
      if (llWords == null) {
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

      // No ID lookup and no null check here: the root itself is cast. If the root is not a
      // LinearLayout, a ClassCastException is thrown at this step. The final constructor call
      // repeats the same cast for rootView.
      LinearLayout rlParent = (LinearLayout) rootView;

      id = R.id.rl_start_water;
      RelativeLayout rlStartWater = rootView.findViewById(id);
      if (rlStartWater == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_video_edit;
      RelativeLayout rlVideoEdit = rootView.findViewById(id);
      if (rlVideoEdit == null) {
        break missingId;
      }

      id = R.id.sb_loding;
      SeekBar sbLoding = rootView.findViewById(id);
      if (sbLoding == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = rootView.findViewById(id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_back_bottom;
      TextView tvBackBottom = rootView.findViewById(id);
      if (tvBackBottom == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_bottom;
      TextView tvSaveBottom = rootView.findViewById(id);
      if (tvSaveBottom == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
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
      // Declared as View, so the implicit cast cannot fail for any view that carries this ID.
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      id = R.id.water_image;
      AppCompatImageView waterImage = rootView.findViewById(id);
      if (waterImage == null) {
        break missingId;
      }

      // Last required lookup. Adding a new required view means adding a matching block inside the
      // labeled block, a field and a constructor parameter. It also means extending the
      // constructor call below in the same position.
      id = R.id.water_layout;
      RelativeLayout waterLayout = rootView.findViewById(id);
      if (waterLayout == null) {
        break missingId;
      }

      // Runs only when every lookup above succeeded. The argument list follows the constructor's
      // parameter order one to one, so a reordering between two views of the same type would still
      // compile but would swap the fields.
      return new ActivityPhotoeditMainBinding((LinearLayout) rootView, antiFake, beatMode,
          bitmapGroup, bottomLL, brandImage, editBottomLL, fullScreen, imageDelete, imageGroup,
          imageScale, imageView, imageVip, imgBrand, imgCloseout, imgDiagram, imgPlay, imgSign,
          binding_includeBrandMap, binding_includeMap, binding_includePersonal,
          binding_includeRightWater, binding_includeWork, layoutZx, linearWater, llBack,
          llBackBottom, llClip, llCropBottom, llLola, llMove1, llPaster, llRightCorner, llRotate,
          llSaveBottom, llWords, rlEdit, rlMapQrcode, rlParent, rlStartWater, rlTop, rlVideo,
          rlVideoEdit, sbLoding, textLayout, tvAllTime, tvBackBottom, tvSave, tvSaveBottom, tvTime,
          tvTitle, updateSize, viewFill, waterImage, waterLayout);
    }
    // Turns the numeric ID left in `id` into its full resource name, in the package:type/entry
    // form. For example, if tv_title were absent, the loop would break with id set to
    // R.id.tv_title, and this would yield com.quadalin.wannengcamera:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives a NullPointerException whose message is the fixed prefix plus that name.
    // With the tv_title example, the message ends with com.quadalin.wannengcamera:id/tv_title,
    // which shows exactly which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
