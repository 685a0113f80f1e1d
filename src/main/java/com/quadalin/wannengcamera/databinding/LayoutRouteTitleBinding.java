/*
 * Resolves the route statistics row into typed fields: three value TextViews, each with a hint
 * TextView, plus two inner LinearLayouts. inflate builds the layout and hands its root to bind.
 * bind checks eight ids in a fixed order and throws at the first lookup that returns null, naming
 * that id. Otherwise it builds the binding in one constructor call, and every field is final and
 * set only there.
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
 * Binds layout_route_title, the route statistics row (places, distance, photos); the root itself is linearMapTitle.
 */
public final class LayoutRouteTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearMapTitle;

  @NonNull
  public final TextView mapDistance;

  @NonNull
  public final TextView mapDistanceHint;

  @NonNull
  public final TextView mapNumber;

  @NonNull
  public final TextView mapNumberHint;

  @NonNull
  public final TextView mapSheets;

  @NonNull
  public final TextView mapSheetsHint;

  @NonNull
  public final LinearLayout routeView1;

  @NonNull
  public final LinearLayout routeView2;

  private LayoutRouteTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearMapTitle, @NonNull TextView mapDistance, @NonNull TextView mapDistanceHint, @NonNull TextView mapNumber, @NonNull TextView mapNumberHint, @NonNull TextView mapSheets, @NonNull TextView mapSheetsHint, @NonNull LinearLayout routeView1, @NonNull LinearLayout routeView2) {
    this.rootView = rootView;
    this.linearMapTitle = linearMapTitle;
    this.mapDistance = mapDistance;
    this.mapDistanceHint = mapDistanceHint;
    this.mapNumber = mapNumber;
    this.mapNumberHint = mapNumberHint;
    this.mapSheets = mapSheets;
    this.mapSheetsHint = mapSheetsHint;
    this.routeView1 = routeView1;
    this.routeView2 = routeView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRouteTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRouteTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets layout params suited to that
    // container; attaching is done by hand below. That means parent must not be null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_route_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRouteTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This view comes from casting the root, not from a lookup, so it can never reach the
      // missing-id branch, and it and rootView are the same object. A root that is not a
      // LinearLayout fails here with ClassCastException before any id is checked.
      LinearLayout linearMapTitle = (LinearLayout) rootView;

      // The order of these blocks decides which id is reported. If both map_number and route_view2
      // are absent, map_distance and map_distance_hint are found, map_number returns null, and the
      // error names map_number, while route_view2 is never searched.
      id = R.id.map_distance;
      TextView mapDistance = rootView.findViewById(id);
      if (mapDistance == null) {
        break missingId;
      }

      id = R.id.map_distance_hint;
      TextView mapDistanceHint = rootView.findViewById(id);
      if (mapDistanceHint == null) {
        break missingId;
      }

      id = R.id.map_number;
      TextView mapNumber = rootView.findViewById(id);
      if (mapNumber == null) {
        break missingId;
      }

      id = R.id.map_number_hint;
      TextView mapNumberHint = rootView.findViewById(id);
      if (mapNumberHint == null) {
        break missingId;
      }

      id = R.id.map_sheets;
      TextView mapSheets = rootView.findViewById(id);
      if (mapSheets == null) {
        break missingId;
      }

      id = R.id.map_sheets_hint;
      TextView mapSheetsHint = rootView.findViewById(id);
      if (mapSheetsHint == null) {
        break missingId;
      }

      id = R.id.route_view1;
      LinearLayout routeView1 = rootView.findViewById(id);
      if (routeView1 == null) {
        break missingId;
      }

      id = R.id.route_view2;
      LinearLayout routeView2 = rootView.findViewById(id);
      if (routeView2 == null) {
        break missingId;
      }

      return new LayoutRouteTitleBinding((LinearLayout) rootView, linearMapTitle, mapDistance, mapDistanceHint, mapNumber, mapNumberHint, mapSheets, mapSheetsHint, routeView1, routeView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
