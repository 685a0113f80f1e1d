/*
 * Turns the fragment_sucai layout into an object holding a LinearLayout root and two
 * RecyclerViews. Both inflate overloads build the view tree from the layout resource and pass its
 * root to bind. bind looks up each list by id and creates the binding only when both are found.
 * Callers then use the public fields instead of repeated findViewById calls, and use getRoot for
 * the view that goes on screen.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/**
 * The binding class for the fragment_sucai.xml layout file.
 */
public final class FragmentSucaiBinding implements ViewBinding {

  /**
   * Private, and exposed only through getRoot, whose return type is LinearLayout rather than View,
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCate;

  @NonNull
  public final RecyclerView rvCateList;

  private FragmentSucaiBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCate, @NonNull RecyclerView rvCateList) {
    this.rootView = rootView;
    this.rvCate = rvCate;
    this.rvCateList = rvCateList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSucaiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to resolve the root's layout_ attributes
    // against, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSucaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it. Passing
    // false means the returned view is this layout's own root rather than the parent, which is
    // what bind and its cast need.
    View root = inflater.inflate(R.layout.fragment_sucai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSucaiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was being looked up.
    missingId: {
      id = R.id.rv_cate;
      RecyclerView rvCate = (RecyclerView) rootView.findViewById(id);
      if (rvCate == null) {
        break missingId;
      }

      id = R.id.rv_cate_list;
      RecyclerView rvCateList = (RecyclerView) rootView.findViewById(id);
      if (rvCateList == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentSucaiBinding((LinearLayout) rootView, rvCate, rvCateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
