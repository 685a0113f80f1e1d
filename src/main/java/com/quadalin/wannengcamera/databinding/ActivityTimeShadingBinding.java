/*
 * Binds activity_time_shading to its LinearLayout root, two nested bindings built from included
 * sub-layouts and twenty typed child views, among them two StepSeekBars and a SignBoardView from
 * the app's own packages. Either inflate overload creates the tree and passes it to bind, which
 * looks up the 22 ids in field order and builds each nested binding as soon as its include root is
 * found. A returned binding therefore has every field set; the views stay part of the view tree,
 * and the binding only keeps references to them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.SignBoardView;
import com.quadalin.wannengcamera.weight.StepSeekBar;

/** Holds direct references to the views of activity_time_shading, rooted in a LinearLayout. */
public final class ActivityTimeShadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by IncludeShadingSaveBinding.bind from the view found under include_save; whatever it
   * exposes is reached through this field.
   */
  @NonNull
  public final IncludeShadingSaveBinding includeSave;

  /**
   * TopTitleBinding is also used by ActivityRightWaterMarkBinding, so a change to that type
   * affects both screens.
   */
  @NonNull
  public final TopTitleBinding includeTitle;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RecyclerView recyclerShading;

  @NonNull
  public final RecyclerView rvColor1;

  @NonNull
  public final RecyclerView rvColor2;

  /**
   * StepSeekBar and SignBoardView are custom classes, so a view under these ids must be that type
   * or a subclass; a plain SeekBar there throws ClassCastException in bind.
   */
  @NonNull
  public final StepSeekBar seekBarAlone;

  @NonNull
  public final StepSeekBar seekBarEntirety;

  @NonNull
  public final ImageView shadingAloneAdd;

  @NonNull
  public final ImageView shadingAloneLose;

  /**
   * shadingCanvas and shadingCanvas1 are separate ImageViews with separate required ids.
   */
  @NonNull
  public final ImageView shadingCanvas;

  @NonNull
  public final ImageView shadingCanvas1;

  @NonNull
  public final TextView shadingDensityReset;

  @NonNull
  public final ImageView shadingEntiretyAdd;

  @NonNull
  public final ImageView shadingEntiretyLose;

  /**
   * The three mode images are independent fields; nothing here tracks which one is selected.
   */
  @NonNull
  public final ImageView shadingMode1;

  @NonNull
  public final ImageView shadingMode2;

  @NonNull
  public final ImageView shadingMode3;

  @NonNull
  public final TextView shadingModePreview;

  @NonNull
  public final TextView shadingReset;

  @NonNull
  public final TextView shadingThicknessReset;

  @NonNull
  public final SignBoardView signBoardView;

  /**
   * The argument list in bind must follow this parameter order; with runs of ImageView and
   * TextView parameters, swapping two of the same type compiles but binds the wrong views.
   */
  private ActivityTimeShadingBinding(@NonNull LinearLayout rootView, @NonNull IncludeShadingSaveBinding includeSave, @NonNull TopTitleBinding includeTitle, @NonNull LinearLayout linearBottom, @NonNull RecyclerView recyclerShading, @NonNull RecyclerView rvColor1, @NonNull RecyclerView rvColor2, @NonNull StepSeekBar seekBarAlone, @NonNull StepSeekBar seekBarEntirety, @NonNull ImageView shadingAloneAdd, @NonNull ImageView shadingAloneLose, @NonNull ImageView shadingCanvas, @NonNull ImageView shadingCanvas1, @NonNull TextView shadingDensityReset, @NonNull ImageView shadingEntiretyAdd, @NonNull ImageView shadingEntiretyLose, @NonNull ImageView shadingMode1, @NonNull ImageView shadingMode2, @NonNull ImageView shadingMode3, @NonNull TextView shadingModePreview, @NonNull TextView shadingReset, @NonNull TextView shadingThicknessReset, @NonNull SignBoardView signBoardView) {
    this.rootView = rootView;
    this.includeSave = includeSave;
    this.includeTitle = includeTitle;
    this.linearBottom = linearBottom;
    this.recyclerShading = recyclerShading;
    this.rvColor1 = rvColor1;
    this.rvColor2 = rvColor2;
    this.seekBarAlone = seekBarAlone;
    this.seekBarEntirety = seekBarEntirety;
    this.shadingAloneAdd = shadingAloneAdd;
    this.shadingAloneLose = shadingAloneLose;
    this.shadingCanvas = shadingCanvas;
    this.shadingCanvas1 = shadingCanvas1;
    this.shadingDensityReset = shadingDensityReset;
    this.shadingEntiretyAdd = shadingEntiretyAdd;
    this.shadingEntiretyLose = shadingEntiretyLose;
    this.shadingMode1 = shadingMode1;
    this.shadingMode2 = shadingMode2;
    this.shadingMode3 = shadingMode3;
    this.shadingModePreview = shadingModePreview;
    this.shadingReset = shadingReset;
    this.shadingThicknessReset = shadingThicknessReset;
    this.signBoardView = signBoardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so its root-level layout attributes get no LayoutParams
   * until the caller adds it to a container.
   */
  @NonNull
  public static ActivityTimeShadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeShadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching LayoutParams for the root, while attachment
    // waits for the addView below; a true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_time_shading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Lookups stop at the first missing id, which the error names. */
  @NonNull
  public static ActivityTimeShadingBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that after a break it holds the first id that was not
    // found.
    int id;
    missingId: {
      id = R.id.include_save;
      View includeSave = rootView.findViewById(id);
      if (includeSave == null) {
        break missingId;
      }
      // If the nested bind throws, that exception escapes this method before any later id is
      // checked.
      IncludeShadingSaveBinding binding_includeSave = IncludeShadingSaveBinding.bind(includeSave);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TopTitleBinding binding_includeTitle = TopTitleBinding.bind(includeTitle);

      // From here on only plain views are looked up, but both nested bindings already built are
      // dropped if any later lookup fails, for example when linear_bottom is missing.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = rootView.findViewById(id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.recycler_shading;
      RecyclerView recyclerShading = rootView.findViewById(id);
      if (recyclerShading == null) {
        break missingId;
      }

      id = R.id.rv_color1;
      RecyclerView rvColor1 = rootView.findViewById(id);
      if (rvColor1 == null) {
        break missingId;
      }

      id = R.id.rv_color2;
      RecyclerView rvColor2 = rootView.findViewById(id);
      if (rvColor2 == null) {
        break missingId;
      }

      id = R.id.seek_bar_alone;
      StepSeekBar seekBarAlone = rootView.findViewById(id);
      if (seekBarAlone == null) {
        break missingId;
      }

      id = R.id.seek_bar_entirety;
      StepSeekBar seekBarEntirety = rootView.findViewById(id);
      if (seekBarEntirety == null) {
        break missingId;
      }

      id = R.id.shading_alone_add;
      ImageView shadingAloneAdd = rootView.findViewById(id);
      if (shadingAloneAdd == null) {
        break missingId;
      }

      id = R.id.shading_alone_lose;
      ImageView shadingAloneLose = rootView.findViewById(id);
      if (shadingAloneLose == null) {
        break missingId;
      }

      id = R.id.shading_canvas;
      ImageView shadingCanvas = rootView.findViewById(id);
      if (shadingCanvas == null) {
        break missingId;
      }

      id = R.id.shading_canvas1;
      ImageView shadingCanvas1 = rootView.findViewById(id);
      if (shadingCanvas1 == null) {
        break missingId;
      }

      id = R.id.shading_density_reset;
      TextView shadingDensityReset = rootView.findViewById(id);
      if (shadingDensityReset == null) {
        break missingId;
      }

      id = R.id.shading_entirety_add;
      ImageView shadingEntiretyAdd = rootView.findViewById(id);
      if (shadingEntiretyAdd == null) {
        break missingId;
      }

      id = R.id.shading_entirety_lose;
      ImageView shadingEntiretyLose = rootView.findViewById(id);
      if (shadingEntiretyLose == null) {
        break missingId;
      }

      id = R.id.shading_mode1;
      ImageView shadingMode1 = rootView.findViewById(id);
      if (shadingMode1 == null) {
        break missingId;
      }

      id = R.id.shading_mode2;
      ImageView shadingMode2 = rootView.findViewById(id);
      if (shadingMode2 == null) {
        break missingId;
      }

      id = R.id.shading_mode3;
      ImageView shadingMode3 = rootView.findViewById(id);
      if (shadingMode3 == null) {
        break missingId;
      }

      id = R.id.shading_mode_preview;
      TextView shadingModePreview = rootView.findViewById(id);
      if (shadingModePreview == null) {
        break missingId;
      }

      id = R.id.shading_reset;
      TextView shadingReset = rootView.findViewById(id);
      if (shadingReset == null) {
        break missingId;
      }

      id = R.id.shading_thickness_reset;
      TextView shadingThicknessReset = rootView.findViewById(id);
      if (shadingThicknessReset == null) {
        break missingId;
      }

      id = R.id.sign_board_view;
      // The inferred assignment casts to SignBoardView, so a different view type under
      // sign_board_view throws ClassCastException rather than breaking out.
      SignBoardView signBoardView = rootView.findViewById(id);
      if (signBoardView == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all 22 lookups pass.
      return new ActivityTimeShadingBinding((LinearLayout) rootView, binding_includeSave, binding_includeTitle, linearBottom, recyclerShading, rvColor1, rvColor2, seekBarAlone, seekBarEntirety, shadingAloneAdd, shadingAloneLose, shadingCanvas, shadingCanvas1, shadingDensityReset, shadingEntiretyAdd, shadingEntiretyLose, shadingMode1, shadingMode2, shadingMode3, shadingModePreview, shadingReset, shadingThicknessReset, signBoardView);
    }
    // getResourceName yields package:type/entry, so a missing shading_mode2 gives a message ending
    // in id/shading_mode2; an unknown id raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
