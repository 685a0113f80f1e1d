/*
 * Binds an editing panel layout: a nested color-brand binding, outline and round checkboxes in
 * their RelativeLayout rows, two TextSeekBar sliders, a zoom list with a hint, and four text
 * controls. inflate builds the tree from the layout resource and delegates to bind. bind resolves
 * the nested binding first, reuses the root as linearBrand, then looks up the remaining views in a
 * fixed order. It throws NullPointerException naming the first id it cannot find. Only a fully
 * resolved tree produces an instance, whose fields are all non-null.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.weight.TextSeekBar;

public final class IncludeEditBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object rather than a view, so the included layout's children are reached through
   * includeBrand's fields.
   */
  @NonNull
  public final LayoutColorBrandBinding includeBrand;

  /**
   * The same object as rootView, because bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout linearBrand;

  @NonNull
  public final CheckBox outlineBox;

  @NonNull
  public final RecyclerView recyclerZoom;

  @NonNull
  public final RelativeLayout rlOutline;

  @NonNull
  public final RelativeLayout rlRound;

  @NonNull
  public final CheckBox roundBox;

  @NonNull
  public final TextSeekBar transparencySeekBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView zoomHint;

  @NonNull
  public final TextSeekBar zoomSeekBar;

  /**
   * Private so that instances come only from bind; all fifteen arguments have already been
   * checked.
   */
  private IncludeEditBrandBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutColorBrandBinding includeBrand, @NonNull LinearLayout linearBrand,
      @NonNull CheckBox outlineBox, @NonNull RecyclerView recyclerZoom,
      @NonNull RelativeLayout rlOutline, @NonNull RelativeLayout rlRound,
      @NonNull CheckBox roundBox, @NonNull TextSeekBar transparencySeekBar,
      @NonNull TextView tvBack, @NonNull TextView tvColor, @NonNull TextView tvPosition,
      @NonNull TextView tvStyle, @NonNull TextView zoomHint, @NonNull TextSeekBar zoomSeekBar) {
    this.rootView = rootView;
    this.includeBrand = includeBrand;
    this.linearBrand = linearBrand;
    this.outlineBox = outlineBox;
    this.recyclerZoom = recyclerZoom;
    this.rlOutline = rlOutline;
    this.rlRound = rlRound;
    this.roundBox = roundBox;
    this.transparencySeekBar = transparencySeekBar;
    this.tvBack = tvBack;
    this.tvColor = tvColor;
    this.tvPosition = tvPosition;
    this.tvStyle = tvStyle;
    this.zoomHint = zoomHint;
    this.zoomSeekBar = zoomSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEditBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEditBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while attaching false lets the inflater derive layout params from it;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.include_edit_brand, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEditBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_brand;
      // Checked first, so a missing include_brand is reported even when later views are also
      // absent.
      View includeBrand = rootView.findViewById(id);
      if (includeBrand == null) {
        break missingId;
      }
      // The nested bind runs on the included root before any further lookup, so anything it throws
      // leaves this method before the remaining ids are checked.
      LayoutColorBrandBinding bindingIncludeBrand = LayoutColorBrandBinding.bind(includeBrand);

      // No lookup is made for linear_brand because it is the root; a root that is not a
      // LinearLayout throws ClassCastException here, before any later id is checked.
      LinearLayout linearBrand = (LinearLayout) rootView;

      id = R.id.outline_box;
      CheckBox outlineBox = rootView.findViewById(id);
      if (outlineBox == null) {
        break missingId;
      }

      id = R.id.recycler_zoom;
      RecyclerView recyclerZoom = rootView.findViewById(id);
      if (recyclerZoom == null) {
        break missingId;
      }

      id = R.id.rl_outline;
      RelativeLayout rlOutline = rootView.findViewById(id);
      if (rlOutline == null) {
        break missingId;
      }

      id = R.id.rl_round;
      RelativeLayout rlRound = rootView.findViewById(id);
      if (rlRound == null) {
        break missingId;
      }

      id = R.id.round_box;
      CheckBox roundBox = rootView.findViewById(id);
      if (roundBox == null) {
        break missingId;
      }

      id = R.id.transparency_seekBar;
      // findViewById casts to the declared type, so a view with this id that is not a TextSeekBar
      // throws ClassCastException instead of yielding null.
      TextSeekBar transparencySeekBar = rootView.findViewById(id);
      if (transparencySeekBar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = rootView.findViewById(id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.zoom_hint;
      TextView zoomHint = rootView.findViewById(id);
      if (zoomHint == null) {
        break missingId;
      }

      id = R.id.zoom_seekBar;
      TextSeekBar zoomSeekBar = rootView.findViewById(id);
      if (zoomSeekBar == null) {
        break missingId;
      }

      // Reached only when the nested binding and all twelve looked-up views are present; the root
      // is passed both as rootView and, through linearBrand, as a field.
      return new IncludeEditBrandBinding((LinearLayout) rootView, bindingIncludeBrand, linearBrand,
          outlineBox, recyclerZoom, rlOutline, rlRound, roundBox, transparencySeekBar, tvBack,
          tvColor, tvPosition, tvStyle, zoomHint, zoomSeekBar);
    }
    // id holds the lookup that failed; for example, if zoom_seekBar alone is missing, every other
    // check passed and the message names zoom_seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
