/*
 * Binds the item_model_route layout, whose LinearLayout root is also exposed as linearRoute and
 * contains the TextViews windowContent and windowTitle. Callers inflate, or pass an existing root
 * to bind, which finds window_content and then window_title. The instance is built only when both
 * exist; a missing view raises NullPointerException naming its resource.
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

public final class ItemModelRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearRoute;

  @NonNull
  public final TextView windowContent;

  @NonNull
  public final TextView windowTitle;

  private ItemModelRouteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearRoute,
      @NonNull TextView windowContent, @NonNull TextView windowTitle) {
    this.rootView = rootView;
    this.linearRoute = linearRoute;
    this.windowContent = windowContent;
    this.windowTitle = windowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent gives the root suitable layout params; it joins parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_model_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelRouteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // No lookup for linearRoute: the root itself fills it by cast.
      LinearLayout linearRoute = (LinearLayout) rootView;

      id = R.id.window_content;
      TextView windowContent = rootView.findViewById(id);
      if (windowContent == null) {
        break missingId;
      }

      id = R.id.window_title;
      TextView windowTitle = rootView.findViewById(id);
      if (windowTitle == null) {
        break missingId;
      }

      return new ItemModelRouteBinding((LinearLayout) rootView, linearRoute, windowContent,
          windowTitle);
    }
    // Because window_content is checked first, a layout missing both views reports window_content,
    // not window_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
