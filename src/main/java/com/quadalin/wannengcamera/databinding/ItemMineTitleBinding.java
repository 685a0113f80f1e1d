/*
 * Inflates or wraps the item_mine_title layout and exposes its root LinearLayout plus eight child
 * views: five TextViews, two RelativeLayouts and an ImageView. Every inflate call ends in bind,
 * which resolves all eight by ID in a fixed order and builds the binding only when none is
 * missing. The instance holds only these final references, set once in the private constructor.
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

public final class ItemMineTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBannerTitle;

  @NonNull
  public final RelativeLayout itemRlInfo;

  @NonNull
  public final TextView itemTv1;

  @NonNull
  public final ImageView itemUserIcon;

  @NonNull
  public final TextView itemUserId;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final RelativeLayout itemVipBanner;

  @NonNull
  public final TextView itemVipStatus;

  /**
   * Takes views already found by bind; argument order must match the order bind passes them, since
   * several share the TextView type and a swap would still compile.
   */
  private ItemMineTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView itemBannerTitle,
      @NonNull RelativeLayout itemRlInfo, @NonNull TextView itemTv1,
      @NonNull ImageView itemUserIcon, @NonNull TextView itemUserId,
      @NonNull TextView itemUserName, @NonNull RelativeLayout itemVipBanner,
      @NonNull TextView itemVipStatus) {
    this.rootView = rootView;
    this.itemBannerTitle = itemBannerTitle;
    this.itemRlInfo = itemRlInfo;
    this.itemTv1 = itemTv1;
    this.itemUserIcon = itemUserIcon;
    this.itemUserId = itemUserId;
    this.itemUserName = itemUserName;
    this.itemVipBanner = itemVipBanner;
    this.itemVipStatus = itemVipStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a caller with no container: null parent and no attaching.
   */
  @NonNull
  public static ItemMineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given but attach is false so the inflater can derive the root's layout params from
    // parent while the attach decision stays with the check below.
    View root = inflater.inflate(R.layout.item_mine_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Eight lookups run in declaration order; a missing item_user_icon, for example, stops at the
    // fourth step, leaving id set to that resource and skipping the remaining four.
    missingId: {
      id = R.id.item_banner_title;
      TextView itemBannerTitle = rootView.findViewById(id);
      if (itemBannerTitle == null) {
        break missingId;
      }

      id = R.id.item_rl_info;
      RelativeLayout itemRlInfo = rootView.findViewById(id);
      if (itemRlInfo == null) {
        break missingId;
      }

      id = R.id.item_tv1;
      TextView itemTv1 = rootView.findViewById(id);
      if (itemTv1 == null) {
        break missingId;
      }

      id = R.id.item_user_icon;
      ImageView itemUserIcon = rootView.findViewById(id);
      if (itemUserIcon == null) {
        break missingId;
      }

      id = R.id.item_user_id;
      TextView itemUserId = rootView.findViewById(id);
      if (itemUserId == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      TextView itemUserName = rootView.findViewById(id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.item_vip_banner;
      RelativeLayout itemVipBanner = rootView.findViewById(id);
      if (itemVipBanner == null) {
        break missingId;
      }

      id = R.id.item_vip_status;
      TextView itemVipStatus = rootView.findViewById(id);
      if (itemVipStatus == null) {
        break missingId;
      }

      // Casting rootView here means bind expects a LinearLayout root; any other root type fails
      // with ClassCastException after all lookups succeed.
      return new ItemMineTitleBinding((LinearLayout) rootView, itemBannerTitle, itemRlInfo, itemTv1,
          itemUserIcon, itemUserId, itemUserName, itemVipBanner, itemVipStatus);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
