/*
 * Binds the activity_zoom_pic layout to typed fields, including four included sub-layouts that are
 * each wrapped in their own binding type. The inflate overloads inflate the layout and pass the
 * tree to bind, which can also be called on an existing tree. bind resolves each view by ID in a
 * fixed order. For each include, it first finds the included root and then calls the matching
 * binding's bind on it. The first absent view ends the search with a NullPointerException naming
 * its ID; otherwise the private constructor stores all references once.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ActivityZoomPicBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind only casts it to LinearLayout and never looks it up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the view with ID include_brand. That layout's children are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LayoutCustomBrandBinding includeBrand;

  @NonNull
  public final LayoutCustomSeekBarBinding includeSeekBar;

  @NonNull
  public final TopTitleBinding includeTitle;

  @NonNull
  public final LayoutCustomWaterBinding includeWater;

  @NonNull
  public final LinearLayout linearZoom;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final RecyclerView rvPosition;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvOutline;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTransparency;

  /**
   * Private, so instances only come from bind, and only after all fifteen lookups have succeeded.
   */
  private ActivityZoomPicBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCustomBrandBinding includeBrand,
      @NonNull LayoutCustomSeekBarBinding includeSeekBar, @NonNull TopTitleBinding includeTitle,
      @NonNull LayoutCustomWaterBinding includeWater, @NonNull LinearLayout linearZoom,
      @NonNull LinearLayout llPosition, @NonNull RecyclerView rvPosition,
      @NonNull LinearLayout tabLayout, @NonNull TextView tvColor, @NonNull TextView tvOutline,
      @NonNull TextView tvPosition, @NonNull TextView tvRound, @NonNull TextView tvSize,
      @NonNull TextView tvStyle, @NonNull TextView tvTransparency) {
    this.rootView = rootView;
    this.includeBrand = includeBrand;
    this.includeSeekBar = includeSeekBar;
    this.includeTitle = includeTitle;
    this.includeWater = includeWater;
    this.linearZoom = linearZoom;
    this.llPosition = llPosition;
    this.rvPosition = rvPosition;
    this.tabLayout = tabLayout;
    this.tvColor = tvColor;
    this.tvOutline = tvOutline;
    this.tvPosition = tvPosition;
    this.tvRound = tvRound;
    this.tvSize = tvSize;
    this.tvStyle = tvStyle;
    this.tvTransparency = tvTransparency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When the caller asks to attach, addView does it below, which
    // requires a non-null parent or a NullPointerException follows.
    View root = inflater.inflate(R.layout.activity_zoom_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomPicBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. When a break leaves this labeled block, id names the first
    // view found missing, and later views are never searched for.
    missingId: {
      id = R.id.include_brand;
      // The included layout is looked up as a plain View because only its root is needed here.
      // LayoutCustomBrandBinding.bind then works inside that view.
      View includeBrand = rootView.findViewById(id);
      if (includeBrand == null) {
        break missingId;
      }
      // Built right after its root is found and before the next lookup. If a later view is
      // missing, the throw discards this nested binding along with the rest.
      LayoutCustomBrandBinding binding_includeBrand = LayoutCustomBrandBinding.bind(includeBrand);

      id = R.id.include_seekBar;
      View includeSeekBar = rootView.findViewById(id);
      if (includeSeekBar == null) {
        break missingId;
      }
      LayoutCustomSeekBarBinding binding_includeSeekBar = LayoutCustomSeekBarBinding.bind(includeSeekBar);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TopTitleBinding binding_includeTitle = TopTitleBinding.bind(includeTitle);

      id = R.id.include_water;
      View includeWater = rootView.findViewById(id);
      if (includeWater == null) {
        break missingId;
      }
      LayoutCustomWaterBinding binding_includeWater = LayoutCustomWaterBinding.bind(includeWater);

      id = R.id.linear_zoom;
      LinearLayout linearZoom = rootView.findViewById(id);
      if (linearZoom == null) {
        break missingId;
      }

      id = R.id.ll_position;
      LinearLayout llPosition = rootView.findViewById(id);
      if (llPosition == null) {
        break missingId;
      }

      id = R.id.rv_position;
      // Only located here; this class sets no adapter or layout manager on it.
      RecyclerView rvPosition = rootView.findViewById(id);
      if (rvPosition == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // A view of the right ID but a different class throws a ClassCastException at this
      // assignment, not the NullPointerException below.
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_outline;
      TextView tvOutline = rootView.findViewById(id);
      if (tvOutline == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_round;
      TextView tvRound = rootView.findViewById(id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = rootView.findViewById(id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_transparency;
      TextView tvTransparency = rootView.findViewById(id);
      if (tvTransparency == null) {
        break missingId;
      }

      // The four nested bindings follow the root in the same order as the fields. The remaining
      // views come after them.
      return new ActivityZoomPicBinding((LinearLayout) rootView, binding_includeBrand,
          binding_includeSeekBar, binding_includeTitle, binding_includeWater, linearZoom,
          llPosition, rvPosition, tabLayout, tvColor, tvOutline, tvPosition, tvRound, tvSize,
          tvStyle, tvTransparency);
    }
    // For example, if only tv_transparency is absent, every earlier lookup and all four nested
    // binds succeed. id stays R.id.tv_transparency, and the message ends in id/tv_transparency.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
