/*
 * Gives typed access to ten views of layout_custom_seek_bar: two CheckBoxes, four LinearLayouts,
 * two TextViews and two TextSeekBar widgets from the app's weight package. inflate builds the tree
 * and bind resolves each id once, so callers reach the controls through fields instead of repeated
 * lookups. bind returns a binding only when all ten are present, and the private constructor means
 * every instance is made that way.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.weight.TextSeekBar;

/** Holds direct references to the views of layout_custom_seek_bar (logo size, transparency, outline, corners). */
public final class LayoutCustomSeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All ten public fields are final and set by the constructor from bind's lookups, so none is
   * null once an instance exists.
   */
  @NonNull
  public final CheckBox cbBox;

  @NonNull
  public final CheckBox cbRound;

  @NonNull
  public final LinearLayout llOutline;

  @NonNull
  public final LinearLayout llRound;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llTransparency;

  @NonNull
  public final TextView resetTrans;

  @NonNull
  public final TextView resetZoom;

  /**
   * The lookup for a TextSeekBar succeeds only if the view with that id is a TextSeekBar or a
   * subclass; otherwise the implicit cast throws ClassCastException.
   */
  @NonNull
  public final TextSeekBar transparencySeekBar;

  @NonNull
  public final TextSeekBar zoomSeekBar;

  private LayoutCustomSeekBarBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBox, @NonNull CheckBox cbRound, @NonNull LinearLayout llOutline, @NonNull LinearLayout llRound, @NonNull LinearLayout llSize, @NonNull LinearLayout llTransparency, @NonNull TextView resetTrans, @NonNull TextView resetZoom, @NonNull TextSeekBar transparencySeekBar, @NonNull TextSeekBar zoomSeekBar) {
    this.rootView = rootView;
    this.cbBox = cbBox;
    this.cbRound = cbRound;
    this.llOutline = llOutline;
    this.llRound = llRound;
    this.llSize = llSize;
    this.llTransparency = llTransparency;
    this.resetTrans = resetTrans;
    this.resetZoom = resetZoom;
    this.transparencySeekBar = transparencySeekBar;
    this.zoomSeekBar = zoomSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.layout_custom_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Lookups stop at the first missing id, which the error names. */
  @NonNull
  public static LayoutCustomSeekBarBinding bind(@NonNull View rootView) {
    // Lookups run in alphabetical id order, from cb_box to zoom_seek_bar; if both reset_trans and
    // zoom_seek_bar are missing, reset_trans is reported because it is searched first.
    int id;
    missingId: {
      id = R.id.cb_box;
      CheckBox cbBox = rootView.findViewById(id);
      if (cbBox == null) {
        break missingId;
      }

      id = R.id.cb_round;
      CheckBox cbRound = rootView.findViewById(id);
      if (cbRound == null) {
        break missingId;
      }

      id = R.id.ll_outline;
      LinearLayout llOutline = rootView.findViewById(id);
      if (llOutline == null) {
        break missingId;
      }

      id = R.id.ll_round;
      LinearLayout llRound = rootView.findViewById(id);
      if (llRound == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = rootView.findViewById(id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.ll_transparency;
      LinearLayout llTransparency = rootView.findViewById(id);
      if (llTransparency == null) {
        break missingId;
      }

      id = R.id.reset_trans;
      TextView resetTrans = rootView.findViewById(id);
      if (resetTrans == null) {
        break missingId;
      }

      id = R.id.reset_zoom;
      TextView resetZoom = rootView.findViewById(id);
      if (resetZoom == null) {
        break missingId;
      }

      id = R.id.transparency_seek_bar;
      TextSeekBar transparencySeekBar = rootView.findViewById(id);
      if (transparencySeekBar == null) {
        break missingId;
      }

      id = R.id.zoom_seek_bar;
      TextSeekBar zoomSeekBar = rootView.findViewById(id);
      if (zoomSeekBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, so swapping
      // two LinearLayouts or two TextViews would still compile and bind the wrong views.
      return new LayoutCustomSeekBarBinding((LinearLayout) rootView, cbBox, cbRound, llOutline, llRound, llSize, llTransparency, resetTrans, resetZoom, transparencySeekBar, zoomSeekBar);
    }
    // Reached only through a break, so id is the failed lookup, never one that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
