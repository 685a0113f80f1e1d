/*
 * Holds typed references to the views of the watermark_template_32 layout so callers can read and
 * change them without repeated lookups. The three-argument inflate builds the view tree from that
 * layout and hands it to bind; the one-argument inflate calls it with no parent. bind finds each
 * required child by ID, stops at the first one it cannot find, and otherwise passes every
 * reference to the private constructor. All fields are final and set once, and getRoot returns the
 * LinearLayout the tree was bound from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class WatermarkTemplate32Binding implements ViewBinding {
  /**
   * The view given to bind; group holds this same object under a second, public name.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressLL;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView company;

  @NonNull
  public final LinearLayout companyLL;

  @NonNull
  public final TextView companyTitle;

  @NonNull
  public final TextView date;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it and rootView are the same
   * object.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView item32Img;

  @NonNull
  public final ConstraintLayout layout32;

  @NonNull
  public final TextView operator;

  @NonNull
  public final LinearLayout operatorLL;

  @NonNull
  public final TextView operatorTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView waterImageVip;

  @NonNull
  public final TextView week;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private WatermarkTemplate32Binding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressLL, @NonNull TextView addressTitle, @NonNull TextView company,
      @NonNull LinearLayout companyLL, @NonNull TextView companyTitle, @NonNull TextView date,
      @NonNull LinearLayout group, @NonNull ImageView item32Img,
      @NonNull ConstraintLayout layout32, @NonNull TextView operator,
      @NonNull LinearLayout operatorLL, @NonNull TextView operatorTitle, @NonNull TextView time,
      @NonNull ImageView waterImageVip, @NonNull TextView week) {
    this.rootView = rootView;
    this.address = address;
    this.addressLL = addressLL;
    this.addressTitle = addressTitle;
    this.company = company;
    this.companyLL = companyLL;
    this.companyTitle = companyTitle;
    this.date = date;
    this.group = group;
    this.item32Img = item32Img;
    this.layout32 = layout32;
    this.operator = operator;
    this.operatorLL = operatorLL;
    this.operatorTitle = operatorTitle;
    this.time = time;
    this.waterImageVip = waterImageVip;
    this.week = week;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate32Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it build layout params that suit
    // that parent, and attaching is left to the next step; with attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.watermark_template_32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate32Binding bind(@NonNull View rootView) {
    // Records the ID being looked up, so after a break it still names the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the search: if both address and week
      // were absent, only address would be reported.
      id = R.id.address;
      TextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressLL;
      LinearLayout addressLL = rootView.findViewById(R.id.addressLL);
      if (addressLL == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = rootView.findViewById(R.id.address_title);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = rootView.findViewById(R.id.company);
      if (company == null) {
        break missingId;
      }

      id = R.id.companyLL;
      LinearLayout companyLL = rootView.findViewById(R.id.companyLL);
      if (companyLL == null) {
        break missingId;
      }

      id = R.id.company_title;
      TextView companyTitle = rootView.findViewById(R.id.company_title);
      if (companyTitle == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(R.id.date);
      if (date == null) {
        break missingId;
      }

      // The root itself serves as group, so this step has no lookup and cannot break; a root that
      // is not a LinearLayout throws ClassCastException here, after the seven lookups above have
      // succeeded.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.item_32_img;
      ImageView item32Img = rootView.findViewById(R.id.item_32_img);
      if (item32Img == null) {
        break missingId;
      }

      id = R.id.layout_32;
      ConstraintLayout layout32 = rootView.findViewById(R.id.layout_32);
      if (layout32 == null) {
        break missingId;
      }

      id = R.id.operator;
      TextView operator = rootView.findViewById(R.id.operator);
      if (operator == null) {
        break missingId;
      }

      id = R.id.operatorLL;
      LinearLayout operatorLL = rootView.findViewById(R.id.operatorLL);
      if (operatorLL == null) {
        break missingId;
      }

      id = R.id.operator_title;
      TextView operatorTitle = rootView.findViewById(R.id.operator_title);
      if (operatorTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(R.id.water_image_vip);
      if (waterImageVip == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = rootView.findViewById(R.id.week);
      if (week == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so the constructor never receives null.
      return new WatermarkTemplate32Binding((LinearLayout) rootView, address, addressLL,
          addressTitle, company, companyLL, companyTitle, date, group, item32Img, layout32,
          operator, operatorLL, operatorTitle, time, waterImageVip, week);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
