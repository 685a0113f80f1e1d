/*
 * Wraps a recycler_typeface item, exposing one ImageView and one TextView next to its
 * RelativeLayout root. The views come from a single bind pass over the inflated or supplied tree,
 * so each one is found once and then reused instead of being searched for on every access.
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

public final class RecyclerTypefaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgUrl;

  @NonNull
  public final TextView tvTypeface;

  private RecyclerTypefaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgUrl,
      @NonNull TextView tvTypeface) {
    this.rootView = rootView;
    this.imgUrl = imgUrl;
    this.tvTypeface = tvTypeface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but the inflater does not attach; addView below
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_typeface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTypefaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // img_url is checked before tv_typeface, so when both are absent the exception names
      // img_url.
      id = R.id.img_url;
      ImageView imgUrl = rootView.findViewById(id);
      if (imgUrl == null) {
        break missingId;
      }

      id = R.id.tv_typeface;
      TextView tvTypeface = rootView.findViewById(id);
      if (tvTypeface == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new RecyclerTypefaceBinding((RelativeLayout) rootView, imgUrl, tvTypeface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
