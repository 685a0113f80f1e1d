/*
 * Wraps an activity_route_dialog tree rooted in a RelativeLayout, holding one ImageView and a
 * binding built from an included sub-layout. inflate creates the tree and defers to bind, which
 * requires both ids and throws naming the first one it cannot find.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/**
 * Binds activity_route_dialog: the route map card and a loading image.
 */
public final class ActivityRouteDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Built by IncludeRouteMapBinding.bind from the view found under include_dialog.
   */
  @NonNull
  public final IncludeRouteMapBinding includeDialog;

  private ActivityRouteDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView, @NonNull IncludeRouteMapBinding includeDialog) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.includeDialog = includeDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; a true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.activity_route_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include_dialog;
      // Looked up as a plain View because only the binding built from it is kept.
      View includeDialog = rootView.findViewById(id);
      if (includeDialog == null) {
        break missingId;
      }
      IncludeRouteMapBinding binding_includeDialog = IncludeRouteMapBinding.bind(includeDialog);

      // Unlike the other bindings in this set, the root is cast to RelativeLayout; any other root
      // type throws ClassCastException.
      return new ActivityRouteDialogBinding((RelativeLayout) rootView, imageView, binding_includeDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
