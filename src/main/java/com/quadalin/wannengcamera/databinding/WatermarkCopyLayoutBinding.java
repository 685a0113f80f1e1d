/*
 * Binds the watermark_copy_layout tree, a LinearLayout holding three TextViews, two ImageViews, an
 * EditText and an included sub-layout whose children are reached through a nested
 * RightWaterBinding. inflate creates the views and passes the root to bind. bind resolves each
 * child by ID in a fixed order and either builds the binding or throws, naming the first ID it
 * could not find. All fields are final and set once in the private constructor, so a binding
 * refers to the same views for its whole life.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class WatermarkCopyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addWaterTitle;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText content;

  /**
   * This field holds a binding rather than a raw view, so the included layout's children are
   * reached through includeRightWater's own fields.
   */
  @NonNull
  public final RightWaterBinding includeRightWater;

  @NonNull
  public final TextView primitiveBtn;

  @NonNull
  public final ImageView primitiveImg;

  @NonNull
  public final TextView sure;

  private WatermarkCopyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addWaterTitle, @NonNull ImageView cancel, @NonNull EditText content,
      @NonNull RightWaterBinding includeRightWater, @NonNull TextView primitiveBtn,
      @NonNull ImageView primitiveImg, @NonNull TextView sure) {
    this.rootView = rootView;
    this.addWaterTitle = addWaterTitle;
    this.cancel = cancel;
    this.content = content;
    this.includeRightWater = includeRightWater;
    this.primitiveBtn = primitiveBtn;
    this.primitiveImg = primitiveImg;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkCopyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so bind always receives the layout's root
    // rather than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.watermark_copy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkCopyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out of the
    // labelled block, id still holds the missing ID. The checks stop at the first failure.
    missingId: {
      id = R.id.add_water_title;
      TextView addWaterTitle = rootView.findViewById(id);
      if (addWaterTitle == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.include_right_water;
      View includeRightWater = rootView.findViewById(id);
      if (includeRightWater == null) {
        break missingId;
      }
      // The included view's own children are resolved by RightWaterBinding.bind. Any exception it
      // raises propagates at once, before primitive_btn, primitive_img and sure are looked up.
      RightWaterBinding binding_includeRightWater = RightWaterBinding.bind(includeRightWater);

      id = R.id.primitive_btn;
      TextView primitiveBtn = rootView.findViewById(id);
      if (primitiveBtn == null) {
        break missingId;
      }

      id = R.id.primitive_img;
      ImageView primitiveImg = rootView.findViewById(id);
      if (primitiveImg == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a LinearLayout,
      // even if every child was found.
      return new WatermarkCopyLayoutBinding((LinearLayout) rootView, addWaterTitle, cancel, content,
          binding_includeRightWater, primitiveBtn, primitiveImg, sure);
    }
    // Example: if add_water_title, cancel and content are found but include_right_water is absent,
    // id here is R.id.include_right_water. The message then ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
