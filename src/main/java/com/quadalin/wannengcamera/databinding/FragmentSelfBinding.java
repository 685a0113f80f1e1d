/*
 * Holds typed references to the views of the fragment_self layout, so callers reach them through
 * fields instead of repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind finds each required child by id, wraps the included header in its own
 * IncludeTitleBinding, and passes everything to the private constructor. bind throws on the first
 * id it cannot find, so a returned object has every field set. The root ScrollView is exposed
 * twice, through getRoot and through the group field.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot; every view field is
 * public and final and is fixed once construction finishes.
 */
public final class FragmentSelfBinding implements ViewBinding {
  /**
   * The layout root; bind casts the passed view to ScrollView, so this is the same object as
   * group.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final RelativeLayout cdk;

  @NonNull
  public final RelativeLayout goToUser;

  /**
   * Not a separate child: bind takes it from the root itself rather than by id lookup, so it is
   * identical to rootView.
   */
  @NonNull
  public final ScrollView group;

  /**
   * A nested binding over the included header view, giving access to that header's own children
   * through its fields.
   */
  @NonNull
  public final IncludeTitleBinding includeHead;

  @NonNull
  public final RelativeLayout keFuQq;

  @NonNull
  public final CheckBox manualConfirm;

  @NonNull
  public final CheckBox mirror;

  @NonNull
  public final CheckBox openSound;

  @NonNull
  public final CheckBox originalPhoto;

  @NonNull
  public final RelativeLayout otherSetting;

  @NonNull
  public final RelativeLayout qunQq;

  @NonNull
  public final RelativeLayout rlSettingsSave;

  @NonNull
  public final RelativeLayout rlSettingsSize;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rvShare;

  @NonNull
  public final LinearLayout titleGroup;

  @NonNull
  public final AppCompatImageView topVerify;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvSettingsSave;

  @NonNull
  public final TextView tvSettingsSize;

  @NonNull
  public final TextView unread;

  @NonNull
  public final TextView userId;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView videoResolution;

  @NonNull
  public final RelativeLayout videoResolutionLayout;

  @NonNull
  public final RelativeLayout vipBanner;

  @NonNull
  public final TextView vipStatus;

  @NonNull
  public final RelativeLayout youXia;

  @NonNull
  public final AppCompatImageView youXiaCheck;

  @NonNull
  public final RelativeLayout ziTi;

  /**
   * Private so that instances come only from bind, which has already checked each view argument
   * for null; the constructor only stores them.
   */
  private FragmentSelfBinding(@NonNull ScrollView rootView, @NonNull TextView bannerTitle,
      @NonNull RelativeLayout cdk, @NonNull RelativeLayout goToUser, @NonNull ScrollView group,
      @NonNull IncludeTitleBinding includeHead, @NonNull RelativeLayout keFuQq,
      @NonNull CheckBox manualConfirm, @NonNull CheckBox mirror, @NonNull CheckBox openSound,
      @NonNull CheckBox originalPhoto, @NonNull RelativeLayout otherSetting,
      @NonNull RelativeLayout qunQq, @NonNull RelativeLayout rlSettingsSave,
      @NonNull RelativeLayout rlSettingsSize, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rvShare, @NonNull LinearLayout titleGroup,
      @NonNull AppCompatImageView topVerify, @NonNull TextView tv1,
      @NonNull TextView tvSettingsSave, @NonNull TextView tvSettingsSize, @NonNull TextView unread,
      @NonNull TextView userId, @NonNull AppCompatImageView userImage, @NonNull TextView userName,
      @NonNull TextView videoResolution, @NonNull RelativeLayout videoResolutionLayout,
      @NonNull RelativeLayout vipBanner, @NonNull TextView vipStatus, @NonNull RelativeLayout youXia,
      @NonNull AppCompatImageView youXiaCheck, @NonNull RelativeLayout ziTi) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.cdk = cdk;
    this.goToUser = goToUser;
    this.group = group;
    this.includeHead = includeHead;
    this.keFuQq = keFuQq;
    this.manualConfirm = manualConfirm;
    this.mirror = mirror;
    this.openSound = openSound;
    this.originalPhoto = originalPhoto;
    this.otherSetting = otherSetting;
    this.qunQq = qunQq;
    this.rlSettingsSave = rlSettingsSave;
    this.rlSettingsSize = rlSettingsSize;
    this.rlTop = rlTop;
    this.rvShare = rvShare;
    this.titleGroup = titleGroup;
    this.topVerify = topVerify;
    this.tv1 = tv1;
    this.tvSettingsSave = tvSettingsSave;
    this.tvSettingsSize = tvSettingsSize;
    this.unread = unread;
    this.userId = userId;
    this.userImage = userImage;
    this.userName = userName;
    this.videoResolution = videoResolution;
    this.videoResolutionLayout = videoResolutionLayout;
    this.vipBanner = vipBanner;
    this.vipStatus = vipStatus;
    this.youXia = youXia;
    this.youXiaCheck = youXiaCheck;
    this.ziTi = ziTi;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the parent is used only to build layout params for
    // the root; attaching happens separately below, so that the inflated root, not the parent, is
    // what bind receives.
    View root = inflater.inflate(R.layout.fragment_self, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; with false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks a required id, even after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSelfBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it; the block
    // ends in a return, so that error code runs only through a break.
    missingId: {
      // The id is stored before each lookup so that after a break it names the view that failed;
      // for example, if mirror is missing while every earlier lookup succeeded, id holds
      // R.id.mirror.
      id = R.id.banner_title;
      // findViewById searches the root and all its descendants, so a view nested at any depth is
      // found; null means no view with this id exists under the root.
      TextView bannerTitle = rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.cdk;
      RelativeLayout cdk = rootView.findViewById(id);
      if (cdk == null) {
        break missingId;
      }

      id = R.id.go_to_user;
      RelativeLayout goToUser = rootView.findViewById(id);
      if (goToUser == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ScrollView fails here with a
      // ClassCastException instead of the missing-view error, but only after the three lookups
      // above have succeeded.
      ScrollView group = (ScrollView) rootView;

      id = R.id.include_head;
      // Fetched as a plain View because it is used only as the argument for building the nested
      // IncludeTitleBinding.
      View includeHead = rootView.findViewById(id);
      if (includeHead == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeHead = IncludeTitleBinding.bind(includeHead);

      id = R.id.ke_fu_qq;
      RelativeLayout keFuQq = rootView.findViewById(id);
      if (keFuQq == null) {
        break missingId;
      }

      // The four check boxes follow the same lookup pattern; lookup order matters only for which
      // id is reported when several views are missing.
      id = R.id.manual_confirm;
      CheckBox manualConfirm = rootView.findViewById(id);
      if (manualConfirm == null) {
        break missingId;
      }

      id = R.id.mirror;
      CheckBox mirror = rootView.findViewById(id);
      if (mirror == null) {
        break missingId;
      }

      id = R.id.open_sound;
      CheckBox openSound = rootView.findViewById(id);
      if (openSound == null) {
        break missingId;
      }

      id = R.id.original_photo;
      CheckBox originalPhoto = rootView.findViewById(id);
      if (originalPhoto == null) {
        break missingId;
      }

      id = R.id.other_setting;
      RelativeLayout otherSetting = rootView.findViewById(id);
      if (otherSetting == null) {
        break missingId;
      }

      id = R.id.qun_qq;
      RelativeLayout qunQq = rootView.findViewById(id);
      if (qunQq == null) {
        break missingId;
      }

      id = R.id.rl_settings_save;
      RelativeLayout rlSettingsSave = rootView.findViewById(id);
      if (rlSettingsSave == null) {
        break missingId;
      }

      id = R.id.rl_settings_size;
      RelativeLayout rlSettingsSize = rootView.findViewById(id);
      if (rlSettingsSize == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RelativeLayout rvShare = rootView.findViewById(id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.title_group;
      LinearLayout titleGroup = rootView.findViewById(id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.top_verify;
      AppCompatImageView topVerify = rootView.findViewById(id);
      if (topVerify == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_settings_save;
      TextView tvSettingsSave = rootView.findViewById(id);
      if (tvSettingsSave == null) {
        break missingId;
      }

      id = R.id.tv_settings_size;
      TextView tvSettingsSize = rootView.findViewById(id);
      if (tvSettingsSize == null) {
        break missingId;
      }

      id = R.id.unread;
      TextView unread = rootView.findViewById(id);
      if (unread == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_image;
      AppCompatImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video_resolution;
      TextView videoResolution = rootView.findViewById(id);
      if (videoResolution == null) {
        break missingId;
      }

      id = R.id.video_resolution_layout;
      RelativeLayout videoResolutionLayout = rootView.findViewById(id);
      if (videoResolutionLayout == null) {
        break missingId;
      }

      id = R.id.vip_banner;
      RelativeLayout vipBanner = rootView.findViewById(id);
      if (vipBanner == null) {
        break missingId;
      }

      id = R.id.vip_status;
      TextView vipStatus = rootView.findViewById(id);
      if (vipStatus == null) {
        break missingId;
      }

      id = R.id.you_xia;
      RelativeLayout youXia = rootView.findViewById(id);
      if (youXia == null) {
        break missingId;
      }

      id = R.id.you_xia_check;
      AppCompatImageView youXiaCheck = rootView.findViewById(id);
      if (youXiaCheck == null) {
        break missingId;
      }

      id = R.id.zi_ti;
      RelativeLayout ziTi = rootView.findViewById(id);
      if (ziTi == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and group receive the same
      // object.
      return new FragmentSelfBinding((ScrollView) rootView, bannerTitle, cdk, goToUser, group,
          binding_includeHead, keFuQq, manualConfirm, mirror, openSound, originalPhoto,
          otherSetting, qunQq, rlSettingsSave, rlSettingsSize, rlTop, rvShare, titleGroup, topVerify,
          tv1, tvSettingsSave, tvSettingsSize, unread, userId, userImage, userName, videoResolution,
          videoResolutionLayout, vipBanner, vipStatus, youXia, youXiaCheck, ziTi);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, for example
    // one ending in id/mirror, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception carrying that name, so it propagates through both inflate
    // overloads without any declared exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
