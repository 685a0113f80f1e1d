/*
 * Gives typed access to the three ratio TextViews of layout_resolution, so callers find them once
 * rather than on every use. Both inflate overloads go through bind, which searches the tree for
 * each id in a fixed order and stops with a NullPointerException naming the first id it cannot
 * find. Only bind calls the private constructor, so every built binding holds a non-null reference
 * in each field.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/**
 * Binds layout_resolution, the picture-ratio panel (1:1, 3:4, 9:16).
 */
public final class LayoutResolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ratio11;

  @NonNull
  public final TextView ratio34;

  @NonNull
  public final TextView ratio916;

  private LayoutResolutionBinding(@NonNull LinearLayout rootView, @NonNull TextView ratio11, @NonNull TextView ratio34, @NonNull TextView ratio916) {
    this.rootView = rootView;
    this.ratio11 = ratio11;
    this.ratio34 = ratio34;
    this.ratio916 = ratio916;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back detached, and its own layout_* attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from that container, but leaves adding the view to this method. A true attachToParent
    // therefore needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResolutionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ratio_1_1;
      TextView ratio11 = rootView.findViewById(id);
      if (ratio11 == null) {
        break missingId;
      }

      id = R.id.ratio_3_4;
      TextView ratio34 = rootView.findViewById(id);
      if (ratio34 == null) {
        break missingId;
      }

      id = R.id.ratio_9_16;
      TextView ratio916 = rootView.findViewById(id);
      if (ratio916 == null) {
        break missingId;
      }

      return new LayoutResolutionBinding((LinearLayout) rootView, ratio11, ratio34, ratio916);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
