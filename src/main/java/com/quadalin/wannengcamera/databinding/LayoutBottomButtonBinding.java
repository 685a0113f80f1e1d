/*
 * Gives typed access to the three LinearLayout rows of layout_bottom_button under a LinearLayout
 * root. The one-argument inflate passes no parent; the three-argument one inflates detached, adds
 * the root to parent if asked, then calls bind. bind checks the three ids in order and either
 * builds a binding with all fields non-null or throws naming the first id that is absent.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/**
 * Binds layout_bottom_button, the camera screen's bottom row: album, watermark template library and watermark edit.
 */
public final class LayoutBottomButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the two below are non-null once constructed, because bind calls the constructor
   * only after every lookup succeeds.
   */
  @NonNull
  public final LinearLayout linearAlbum;

  @NonNull
  public final LinearLayout linearTemplate;

  @NonNull
  public final LinearLayout linearWaterEdit;

  private LayoutBottomButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearAlbum, @NonNull LinearLayout linearTemplate, @NonNull LinearLayout linearWaterEdit) {
    this.rootView = rootView;
    this.linearAlbum = linearAlbum;
    this.linearTemplate = linearTemplate;
    this.linearWaterEdit = linearWaterEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the view yet; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.linear_album;
      LinearLayout linearAlbum = rootView.findViewById(id);
      if (linearAlbum == null) {
        break missingId;
      }

      id = R.id.linear_template;
      LinearLayout linearTemplate = rootView.findViewById(id);
      if (linearTemplate == null) {
        break missingId;
      }

      id = R.id.linear_water_edit;
      LinearLayout linearWaterEdit = rootView.findViewById(id);
      if (linearWaterEdit == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported when several are missing:
      // linear_album is checked first, then linear_template, then linear_water_edit.
      return new LayoutBottomButtonBinding((LinearLayout) rootView, linearAlbum, linearTemplate, linearWaterEdit);
    }
    // id always comes from R here, so the name lookup resolves it to that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
