/*
 * Binds the views of the activity_water_map layout to typed final fields, so callers can reach
 * each view without looking it up again. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root to bind
 * directly. bind looks up twenty-six ids under the root in a fixed order: twenty-five plain views
 * and one included layout, which is wrapped in its own binding. It stops at the first id that is
 * not found, and builds the instance through the private constructor only when every lookup
 * succeeds. The instance holds nothing but these references, and getRoot returns the
 * ConstraintLayout that the lookups started from.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.KeyboardLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityWaterMapBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object bind searched, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressHint;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout gText;

  @NonNull
  public final LinearLayout group;

  /**
   * Holds the binding built over the included title layout rather than the included root view
   * itself.
   */
  @NonNull
  public final TopTitleBinding includeTitle;

  @NonNull
  public final KeyboardLayout keyboardLayout;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView locationUpdate;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast; mapIndicator2 and
   * mapIndicator3 are the same.
   */
  @NonNull
  public final View mapIndicator1;

  @NonNull
  public final View mapIndicator2;

  @NonNull
  public final View mapIndicator3;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvLock;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; each field is assigned exactly once here.
   */
  private ActivityWaterMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressHint, @NonNull RelativeLayout btnSearch, @NonNull TextView confirm,
      @NonNull TextView emptyTv, @NonNull AppCompatEditText etAddress,
      @NonNull FrameLayout fragment, @NonNull LinearLayout gText, @NonNull LinearLayout group,
      @NonNull TopTitleBinding includeTitle, @NonNull KeyboardLayout keyboardLayout,
      @NonNull LinearLayout ll, @NonNull TextView locationUpdate, @NonNull View mapIndicator1,
      @NonNull View mapIndicator2, @NonNull View mapIndicator3, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlMap, @NonNull TabLayout tabLayout, @NonNull TextView text,
      @NonNull TextView tv0, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvClear, @NonNull TextView tvCollect, @NonNull TextView tvLock) {
    this.rootView = rootView;
    this.addressHint = addressHint;
    this.btnSearch = btnSearch;
    this.confirm = confirm;
    this.emptyTv = emptyTv;
    this.etAddress = etAddress;
    this.fragment = fragment;
    this.gText = gText;
    this.group = group;
    this.includeTitle = includeTitle;
    this.keyboardLayout = keyboardLayout;
    this.ll = ll;
    this.locationUpdate = locationUpdate;
    this.mapIndicator1 = mapIndicator1;
    this.mapIndicator2 = mapIndicator2;
    this.mapIndicator3 = mapIndicator3;
    this.recycler = recycler;
    this.rlMap = rlMap;
    this.tabLayout = tabLayout;
    this.text = text;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvClear = tvClear;
    this.tvCollect = tvCollect;
    this.tvLock = tvLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityWaterMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the layout's own root rather than the parent, which is what bind needs. Passing parent still
    // lets it build layout params suited to that parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_water_map, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from activity_water_map; findViewById searches the root and
   * all its descendants, so views nested inside containers are found too.
   */
  @NonNull
  public static ActivityWaterMapBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Every lookup sets id first and leaves the block on a null result, so after the block id
    // names the first missing view in this order; if both tv_1 and tv_2 were absent, the tv_1
    // lookup breaks first and only tv_1 is reported.
    missingId: {
      id = R.id.address_hint;
      // findViewById is generic, so assigning its result to TextView casts implicitly; a view with
      // this id but of another type throws ClassCastException here rather than the missing-view
      // NullPointerException.
      TextView addressHint = rootView.findViewById(id);
      if (addressHint == null) {
        break missingId;
      }

      id = R.id.btn_search;
      RelativeLayout btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.et_address;
      AppCompatEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.g_text;
      LinearLayout gText = rootView.findViewById(id);
      if (gText == null) {
        break missingId;
      }

      id = R.id.group;
      LinearLayout group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root view is wrapped at once, before the next lookup, and only the resulting
      // binding is passed to the constructor.
      TopTitleBinding binding_includeTitle = TopTitleBinding.bind(includeTitle);

      id = R.id.keyboardLayout;
      KeyboardLayout keyboardLayout = rootView.findViewById(id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.location_update;
      TextView locationUpdate = rootView.findViewById(id);
      if (locationUpdate == null) {
        break missingId;
      }

      id = R.id.map_indicator1;
      View mapIndicator1 = rootView.findViewById(id);
      if (mapIndicator1 == null) {
        break missingId;
      }

      id = R.id.map_indicator2;
      View mapIndicator2 = rootView.findViewById(id);
      if (mapIndicator2 == null) {
        break missingId;
      }

      id = R.id.map_indicator3;
      View mapIndicator3 = rootView.findViewById(id);
      if (mapIndicator3 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_map;
      RelativeLayout rlMap = rootView.findViewById(id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the cast of rootView to
      // ConstraintLayout is not checked earlier, so a root of another type passes every lookup and
      // then throws ClassCastException here.
      return new ActivityWaterMapBinding((ConstraintLayout) rootView, addressHint, btnSearch,
          confirm, emptyTv, etAddress, fragment, gText, group, binding_includeTitle, keyboardLayout,
          ll, locationUpdate, mapIndicator1, mapIndicator2, mapIndicator3, recycler, rlMap,
          tabLayout, text, tv0, tv1, tv2, tv3, tvClear, tvCollect, tvLock);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so an
    // absent tv_lock gives a message ending in id/tv_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
