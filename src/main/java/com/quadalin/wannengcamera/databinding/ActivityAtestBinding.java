/*
 * Binds the views of the activity_atest layout: six buttons, an image view and a MapView under a
 * LinearLayout root. Each inflate method inflates without attaching, optionally adds the root to
 * the given parent, and then calls bind. bind finds the eight views by ID in a fixed order and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.quadalin.wannengcamera.R;

/**
 * The binding class for the activity_atest.xml layout file.
 */
public final class ActivityAtestBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the view given to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCapture;

  @NonNull
  public final Button btnTextLarger;

  @NonNull
  public final Button btnTextReset;

  @NonNull
  public final Button btnTextSmaller;

  @NonNull
  public final Button btnZoomIn;

  @NonNull
  public final Button btnZoomOut;

  @NonNull
  public final ImageView ivMapPreview;

  /**
   * Typed as MapView, so the cast in bind fails with ClassCastException if the view under mapView
   * is of any other class.
   */
  @NonNull
  public final MapView mapView;

  private ActivityAtestBinding(@NonNull LinearLayout rootView, @NonNull Button btnCapture,
      @NonNull Button btnTextLarger, @NonNull Button btnTextReset, @NonNull Button btnTextSmaller,
      @NonNull Button btnZoomIn, @NonNull Button btnZoomOut, @NonNull ImageView ivMapPreview,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnTextLarger = btnTextLarger;
    this.btnTextReset = btnTextReset;
    this.btnTextSmaller = btnTextSmaller;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.ivMapPreview = ivMapPreview;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_atest, parent, false);
    if (attachToParent) {
      // Runs only when asked. parent must then be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtestBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.btnCapture;
      Button btnCapture = (Button) rootView.findViewById(id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnTextLarger;
      Button btnTextLarger = (Button) rootView.findViewById(id);
      if (btnTextLarger == null) {
        break missingId;
      }

      id = R.id.btnTextReset;
      Button btnTextReset = (Button) rootView.findViewById(id);
      if (btnTextReset == null) {
        break missingId;
      }

      id = R.id.btnTextSmaller;
      Button btnTextSmaller = (Button) rootView.findViewById(id);
      if (btnTextSmaller == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      Button btnZoomIn = (Button) rootView.findViewById(id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      Button btnZoomOut = (Button) rootView.findViewById(id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.ivMapPreview;
      ImageView ivMapPreview = (ImageView) rootView.findViewById(id);
      if (ivMapPreview == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityAtestBinding((LinearLayout) rootView, btnCapture, btnTextLarger,
          btnTextReset, btnTextSmaller, btnZoomIn, btnZoomOut, ivMapPreview, mapView);
    }
    // getResourceName maps the int ID to its full resource name. For example, it gives a name
    // ending in id/mapView if the map view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
