/*
 * Binds layout_include_map, a LinearLayout root holding two included subtrees and two
 * LinearLayouts. For each include it finds the include's view by id and hands it to the nested
 * binding's bind. As a result, includeMapJr and includeMapMk are complete bindings of their own
 * rather than single views. A failure inside a nested bind surfaces as that binding's exception,
 * naming an id from the nested layout.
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

public final class LayoutIncludeMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutIncludeJrMapBinding includeMapJr;

  @NonNull
  public final LayoutIncludeMkMapBinding includeMapMk;

  @NonNull
  public final LinearLayout liMap;

  @NonNull
  public final LinearLayout linearMapJr;

  @NonNull
  public final LinearLayout linearMapMk;

  private LayoutIncludeMapBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutIncludeJrMapBinding includeMapJr,
      @NonNull LayoutIncludeMkMapBinding includeMapMk, @NonNull LinearLayout liMap,
      @NonNull LinearLayout linearMapJr, @NonNull LinearLayout linearMapMk) {
    this.rootView = rootView;
    this.includeMapJr = includeMapJr;
    this.includeMapMk = includeMapMk;
    this.liMap = liMap;
    this.linearMapJr = linearMapJr;
    this.linearMapMk = linearMapMk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching goes through addView and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_include_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_map_jr;
      View includeMapJr = rootView.findViewById(id);
      if (includeMapJr == null) {
        break missingId;
      }
      // The nested bind runs before include_map_mk is looked up, so a missing child inside the
      // first include is reported even if include_map_mk is also absent; its exception passes
      // straight out of this method.
      LayoutIncludeJrMapBinding binding_includeMapJr = LayoutIncludeJrMapBinding.bind(includeMapJr);

      id = R.id.include_map_mk;
      View includeMapMk = rootView.findViewById(id);
      if (includeMapMk == null) {
        break missingId;
      }
      // Also throws ClassCastException if the view found under include_map_mk is not a
      // LinearLayout, since the nested bind casts its root.
      LayoutIncludeMkMapBinding binding_includeMapMk = LayoutIncludeMkMapBinding.bind(includeMapMk);

      // liMap is the root itself, found by cast, so it and getRoot are the same object.
      LinearLayout liMap = (LinearLayout) rootView;

      id = R.id.linear_map_jr;
      LinearLayout linearMapJr = rootView.findViewById(id);
      if (linearMapJr == null) {
        break missingId;
      }

      id = R.id.linear_map_mk;
      LinearLayout linearMapMk = rootView.findViewById(id);
      if (linearMapMk == null) {
        break missingId;
      }

      return new LayoutIncludeMapBinding((LinearLayout) rootView, binding_includeMapJr,
          binding_includeMapMk, liMap, linearMapJr, linearMapMk);
    }
    // Only ids of this layout reach here; missing views inside either include are reported by the
    // nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
