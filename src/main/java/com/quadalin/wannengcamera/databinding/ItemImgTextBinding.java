/*
 * Wraps the item_img_text layout: bind finds the image and the value text inside the root
 * LinearLayout and exposes the root a second time as linearBg. Both inflate overloads inflate the
 * layout without attaching, optionally add it to the parent, and hand the root to bind.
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

public final class ItemImgTextBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView item20Img;

  @NonNull
  public final LinearLayout linearBg;

  @NonNull
  public final TextView value;

  private ItemImgTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView item20Img,
      @NonNull LinearLayout linearBg, @NonNull TextView value) {
    this.rootView = rootView;
    this.item20Img = item20Img;
    this.linearBg = linearBg;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the layout is inflated detached and only added afterwards with addView, passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_img_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item_20_img is checked first, so if both children are absent the exception names
      // item_20_img.
      id = R.id.item_20_img;
      ImageView item20Img = (ImageView) rootView.findViewById(id);
      if (item20Img == null) {
        break missingId;
      }

      // The root layout itself serves as the background container.
      LinearLayout linearBg = (LinearLayout) rootView;

      id = R.id.value;
      TextView value = (TextView) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // linearBg and the root are the same object, so getRoot() and linearBg are interchangeable,
      // and neither needed an id lookup or null check.
      return new ItemImgTextBinding((LinearLayout) rootView, item20Img, linearBg, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
