/*
 * Gives typed access to the two TextViews of include_shading_save under a LinearLayout root.
 * inflate builds the tree and hands it to bind; bind looks up collect_water and then save_water,
 * and either builds the binding or throws a NullPointerException naming the id it could not find.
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

/** Holds direct references to the views of include_shading_save (keep and use-now buttons). */
public final class IncludeShadingSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectWater;

  @NonNull
  public final TextView saveWater;

  private IncludeShadingSaveBinding(@NonNull LinearLayout rootView, @NonNull TextView collectWater, @NonNull TextView saveWater) {
    this.rootView = rootView;
    this.collectWater = collectWater;
    this.saveWater = saveWater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShadingSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShadingSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the optional addView below attaches the root by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_shading_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Lookups stop at the first missing id, which the error names. */
  @NonNull
  public static IncludeShadingSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collect_water;
      // findViewById is generic, so a view with this id but not a TextView would make this
      // assignment throw ClassCastException.
      TextView collectWater = rootView.findViewById(id);
      if (collectWater == null) {
        break missingId;
      }

      id = R.id.save_water;
      TextView saveWater = rootView.findViewById(id);
      if (saveWater == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new IncludeShadingSaveBinding((LinearLayout) rootView, collectWater, saveWater);
    }
    // This is reached only through a break, so id holds the lookup that returned null; for
    // example, with save_water absent, collectWater is found and the message names save_water.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
