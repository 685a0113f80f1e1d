/*
 * Holds typed references to the four child views of the recycler_colour layout plus its
 * RelativeLayout root. Either inflate overload builds the view tree and passes it to bind, which
 * finds each child by id and hands them all to the private constructor; bind can also wrap a tree
 * that was built elsewhere.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class RecyclerColourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgColour;

  @NonNull
  public final ImageView imgVipBg;

  @NonNull
  public final View viewBk;

  @NonNull
  public final TextView viewXz;

  private RecyclerColourBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgColour,
      @NonNull ImageView imgVipBg, @NonNull View viewBk, @NonNull TextView viewXz) {
    this.rootView = rootView;
    this.imgColour = imgColour;
    this.imgVipBg = imgVipBg;
    this.viewBk = viewBk;
    this.viewXz = viewXz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerColourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerColourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so its layout parameters still apply while
    // attaching is done by hand below; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.recycler_colour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerColourBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first one,
      // img_colour before img_vip_bg and so on, is named.
      id = R.id.img_colour;
      ImageView imgColour = rootView.findViewById(id);
      if (imgColour == null) {
        break missingId;
      }

      id = R.id.img_vip_bg;
      ImageView imgVipBg = rootView.findViewById(id);
      if (imgVipBg == null) {
        break missingId;
      }

      id = R.id.view_bk;
      View viewBk = rootView.findViewById(id);
      if (viewBk == null) {
        break missingId;
      }

      id = R.id.view_xz;
      TextView viewXz = rootView.findViewById(id);
      if (viewXz == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even after every
      // child was found.
      return new RecyclerColourBinding((RelativeLayout) rootView, imgColour, imgVipBg, viewBk,
          viewXz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
