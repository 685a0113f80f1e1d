/*
 * Binds activity_photo_route: an included map layout wrapped in IncludeRouteMapBinding, three
 * RecyclerViews, a ScrollView, a CheckBox, an ImageView, four LinearLayouts, twelve TextViews and
 * a RelativeLayout, all under a LinearLayout root. inflate builds the view tree and passes it to
 * bind, which looks each view up in a fixed order, stops at the first one findViewById cannot find
 * and throws a NullPointerException naming its id. Otherwise all 24 views go to the private
 * constructor, and the final fields keep pointing at exactly those views.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/**
 * Binding for activity_photo_route: the route track screen (map, counts, point list, photo picking).
 */
public final class ActivityPhotoRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Child binding over the view found by include_map, not the included root view itself.
   */
  @NonNull
  public final IncludeRouteMapBinding includeMap;
  @NonNull
  public final LinearLayout linearRouteAgain;
  @NonNull
  public final LinearLayout linearRouteBg;
  /**
   * The binding only holds these RecyclerViews; it sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView recyclerAdd;
  @NonNull
  public final RecyclerView recyclerRoute;
  @NonNull
  public final RecyclerView recyclerSelect;
  @NonNull
  public final RelativeLayout rlRouteBg;
  @NonNull
  public final TextView routeAdd;
  @NonNull
  public final TextView routeAllReset;
  @NonNull
  public final TextView routeAllSelect;
  @NonNull
  public final ImageView routeBack;
  @NonNull
  public final CheckBox routeCbBox;
  @NonNull
  public final TextView routeClickPhoto;
  @NonNull
  public final LinearLayout routeCombinedMap;
  @NonNull
  public final TextView routeDelete;
  @NonNull
  public final TextView routeDistanceReset;
  @NonNull
  public final LinearLayout routeEdit;
  @NonNull
  public final TextView routeKm;
  @NonNull
  public final TextView routeLocationNumber;
  @NonNull
  public final TextView routePhotoTime;
  @NonNull
  public final TextView routePhotosSelected;
  @NonNull
  public final TextView routeSave;
  @NonNull
  public final TextView routeSheets;
  /**
   * The ScrollView found by scroll_view_route, the last id bind checks.
   */
  @NonNull
  public final ScrollView scrollViewRoute;

  /**
   * Only bind calls this, with every view already checked non-null; the arguments follow the field
   * order.
   */
  private ActivityPhotoRouteBinding(@NonNull LinearLayout rootView, @NonNull IncludeRouteMapBinding includeMap, @NonNull LinearLayout linearRouteAgain, @NonNull LinearLayout linearRouteBg, @NonNull RecyclerView recyclerAdd, @NonNull RecyclerView recyclerRoute, @NonNull RecyclerView recyclerSelect, @NonNull RelativeLayout rlRouteBg, @NonNull TextView routeAdd, @NonNull TextView routeAllReset, @NonNull TextView routeAllSelect, @NonNull ImageView routeBack, @NonNull CheckBox routeCbBox, @NonNull TextView routeClickPhoto, @NonNull LinearLayout routeCombinedMap, @NonNull TextView routeDelete, @NonNull TextView routeDistanceReset, @NonNull LinearLayout routeEdit, @NonNull TextView routeKm, @NonNull TextView routeLocationNumber, @NonNull TextView routePhotoTime, @NonNull TextView routePhotosSelected, @NonNull TextView routeSave, @NonNull TextView routeSheets, @NonNull ScrollView scrollViewRoute) {
    this.rootView = rootView;
    this.includeMap = includeMap;
    this.linearRouteAgain = linearRouteAgain;
    this.linearRouteBg = linearRouteBg;
    this.recyclerAdd = recyclerAdd;
    this.recyclerRoute = recyclerRoute;
    this.recyclerSelect = recyclerSelect;
    this.rlRouteBg = rlRouteBg;
    this.routeAdd = routeAdd;
    this.routeAllReset = routeAllReset;
    this.routeAllSelect = routeAllSelect;
    this.routeBack = routeBack;
    this.routeCbBox = routeCbBox;
    this.routeClickPhoto = routeClickPhoto;
    this.routeCombinedMap = routeCombinedMap;
    this.routeDelete = routeDelete;
    this.routeDistanceReset = routeDistanceReset;
    this.routeEdit = routeEdit;
    this.routeKm = routeKm;
    this.routeLocationNumber = routeLocationNumber;
    this.routePhotoTime = routePhotoTime;
    this.routePhotosSelected = routePhotosSelected;
    this.routeSave = routeSave;
    this.routeSheets = routeSheets;
    this.scrollViewRoute = scrollViewRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and adds the root to parent afterwards when attachToParent is true; a null
    // parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_photo_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoRouteBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, and a null result breaks out of this labelled block,
    // so the message code after it runs only for a missing view and reports the id that failed.
    missingId: {
      id = R.id.include_map;
      // The include is found by the id on its include tag, as a plain View.
      View includeMapView = rootView.findViewById(id);
      if (includeMapView == null) {
        break missingId;
      }
      // IncludeRouteMapBinding.bind runs before any other view here is checked, so its lookups
      // happen even if a later id turns out missing.
      IncludeRouteMapBinding includeMap = IncludeRouteMapBinding.bind(includeMapView);
      id = R.id.linear_route_again;
      // Every lookup below repeats one pattern: set id, find, break on null. The generic result is
      // cast to the variable's type, so a view of the wrong class throws ClassCastException
      // instead of reaching the missing-view message.
      LinearLayout linearRouteAgain = rootView.findViewById(id);
      if (linearRouteAgain == null) {
        break missingId;
      }
      id = R.id.linear_route_bg;
      LinearLayout linearRouteBg = rootView.findViewById(id);
      if (linearRouteBg == null) {
        break missingId;
      }
      id = R.id.recycler_add;
      RecyclerView recyclerAdd = rootView.findViewById(id);
      if (recyclerAdd == null) {
        break missingId;
      }
      id = R.id.recycler_route;
      RecyclerView recyclerRoute = rootView.findViewById(id);
      if (recyclerRoute == null) {
        break missingId;
      }
      id = R.id.recycler_select;
      RecyclerView recyclerSelect = rootView.findViewById(id);
      if (recyclerSelect == null) {
        break missingId;
      }
      id = R.id.rl_route_bg;
      RelativeLayout rlRouteBg = rootView.findViewById(id);
      if (rlRouteBg == null) {
        break missingId;
      }
      id = R.id.route_add;
      TextView routeAdd = rootView.findViewById(id);
      if (routeAdd == null) {
        break missingId;
      }
      id = R.id.route_all_reset;
      TextView routeAllReset = rootView.findViewById(id);
      if (routeAllReset == null) {
        break missingId;
      }
      id = R.id.route_all_select;
      TextView routeAllSelect = rootView.findViewById(id);
      if (routeAllSelect == null) {
        break missingId;
      }
      id = R.id.route_back;
      ImageView routeBack = rootView.findViewById(id);
      if (routeBack == null) {
        break missingId;
      }
      id = R.id.route_cb_box;
      // The layout must declare a CheckBox, or a subclass of it, under route_cb_box.
      CheckBox routeCbBox = rootView.findViewById(id);
      if (routeCbBox == null) {
        break missingId;
      }
      id = R.id.route_click_photo;
      TextView routeClickPhoto = rootView.findViewById(id);
      if (routeClickPhoto == null) {
        break missingId;
      }
      id = R.id.route_combined_map;
      // route_combined_map and route_edit are LinearLayouts, unlike the TextViews around them, so
      // the layout must keep those classes for the casts to hold.
      LinearLayout routeCombinedMap = rootView.findViewById(id);
      if (routeCombinedMap == null) {
        break missingId;
      }
      id = R.id.route_delete;
      TextView routeDelete = rootView.findViewById(id);
      if (routeDelete == null) {
        break missingId;
      }
      id = R.id.route_distance_reset;
      TextView routeDistanceReset = rootView.findViewById(id);
      if (routeDistanceReset == null) {
        break missingId;
      }
      id = R.id.route_edit;
      LinearLayout routeEdit = rootView.findViewById(id);
      if (routeEdit == null) {
        break missingId;
      }
      id = R.id.route_km;
      TextView routeKm = rootView.findViewById(id);
      if (routeKm == null) {
        break missingId;
      }
      id = R.id.route_location_number;
      TextView routeLocationNumber = rootView.findViewById(id);
      if (routeLocationNumber == null) {
        break missingId;
      }
      id = R.id.route_photo_time;
      TextView routePhotoTime = rootView.findViewById(id);
      if (routePhotoTime == null) {
        break missingId;
      }
      id = R.id.route_photos_selected;
      TextView routePhotosSelected = rootView.findViewById(id);
      if (routePhotosSelected == null) {
        break missingId;
      }
      id = R.id.route_save;
      TextView routeSave = rootView.findViewById(id);
      if (routeSave == null) {
        break missingId;
      }
      id = R.id.route_sheets;
      TextView routeSheets = rootView.findViewById(id);
      if (routeSheets == null) {
        break missingId;
      }
      id = R.id.scroll_view_route;
      ScrollView scrollViewRoute = rootView.findViewById(id);
      if (scrollViewRoute == null) {
        break missingId;
      }
      // Reached only when all 24 lookups succeed; the root is cast to LinearLayout, so any other
      // root class throws ClassCastException.
      return new ActivityPhotoRouteBinding((LinearLayout) rootView, includeMap, linearRouteAgain, linearRouteBg, recyclerAdd, recyclerRoute, recyclerSelect, rlRouteBg, routeAdd, routeAllReset, routeAllSelect, routeBack, routeCbBox, routeClickPhoto, routeCombinedMap, routeDelete, routeDistanceReset, routeEdit, routeKm, routeLocationNumber, routePhotoTime, routePhotosSelected, routeSave, routeSheets, scrollViewRoute);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
