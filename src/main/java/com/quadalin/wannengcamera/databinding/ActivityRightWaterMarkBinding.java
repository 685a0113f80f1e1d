/*
 * Turns an activity_right_water_mark view tree into one object holding a RecyclerView and seven
 * nested bindings, each built from an included sub-layout. Callers use either inflate overload,
 * which inflates the layout and passes its root to bind, or call bind directly on a tree they
 * already hold. bind checks every required id in a fixed order before the constructor runs, so a
 * returned binding always has all fields set. Fields are final and set once in the private
 * constructor.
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

/** Holds direct references to the views of activity_right_water_mark, rooted in a LinearLayout. */
public final class ActivityRightWaterMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each include* field is a separate binding over an included sub-layout, built by passing the
   * found include root to that type's own bind.
   */
  @NonNull
  public final IncludeRightAiBinding includeAi;

  @NonNull
  public final IncludeRightDxBinding includeDx;

  @NonNull
  public final IncludeRightFwBinding includeFw;

  @NonNull
  public final IncludeRightSmBinding includeSm;

  @NonNull
  public final TopTitleBinding includeTitle;

  @NonNull
  public final IncludeRightWaterBinding includeWater;

  @NonNull
  public final IncludeRightWzBinding includeWz;

  @NonNull
  public final RecyclerView rightTitleWater;

  private ActivityRightWaterMarkBinding(@NonNull LinearLayout rootView, @NonNull IncludeRightAiBinding includeAi, @NonNull IncludeRightDxBinding includeDx, @NonNull IncludeRightFwBinding includeFw, @NonNull IncludeRightSmBinding includeSm, @NonNull TopTitleBinding includeTitle, @NonNull IncludeRightWaterBinding includeWater, @NonNull IncludeRightWzBinding includeWz, @NonNull RecyclerView rightTitleWater) {
    this.rootView = rootView;
    this.includeAi = includeAi;
    this.includeDx = includeDx;
    this.includeFw = includeFw;
    this.includeSm = includeSm;
    this.includeTitle = includeTitle;
    this.includeWater = includeWater;
    this.includeWz = includeWz;
    this.rightTitleWater = rightTitleWater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRightWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRightWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment follows only if asked, and then parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.activity_right_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Lookups stop at the first missing id, which the error names. */
  @NonNull
  public static ActivityRightWaterMarkBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.include_ai;
      View includeAi = rootView.findViewById(id);
      if (includeAi == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their root is found, so one made here is dropped if a
      // later lookup fails, and any exception a nested bind throws propagates out of this call.
      IncludeRightAiBinding binding_includeAi = IncludeRightAiBinding.bind(includeAi);

      id = R.id.include_dx;
      View includeDx = rootView.findViewById(id);
      if (includeDx == null) {
        break missingId;
      }
      IncludeRightDxBinding binding_includeDx = IncludeRightDxBinding.bind(includeDx);

      id = R.id.include_fw;
      View includeFw = rootView.findViewById(id);
      if (includeFw == null) {
        break missingId;
      }
      IncludeRightFwBinding binding_includeFw = IncludeRightFwBinding.bind(includeFw);

      id = R.id.include_sm;
      View includeSm = rootView.findViewById(id);
      if (includeSm == null) {
        break missingId;
      }
      IncludeRightSmBinding binding_includeSm = IncludeRightSmBinding.bind(includeSm);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TopTitleBinding binding_includeTitle = TopTitleBinding.bind(includeTitle);

      id = R.id.include_water;
      View includeWater = rootView.findViewById(id);
      if (includeWater == null) {
        break missingId;
      }
      IncludeRightWaterBinding binding_includeWater = IncludeRightWaterBinding.bind(includeWater);

      id = R.id.include_wz;
      View includeWz = rootView.findViewById(id);
      if (includeWz == null) {
        break missingId;
      }
      IncludeRightWzBinding binding_includeWz = IncludeRightWzBinding.bind(includeWz);

      id = R.id.right_title_water;
      RecyclerView rightTitleWater = rootView.findViewById(id);
      if (rightTitleWater == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // only after every child lookup has passed.
      return new ActivityRightWaterMarkBinding((LinearLayout) rootView, binding_includeAi, binding_includeDx, binding_includeFw, binding_includeSm, binding_includeTitle, binding_includeWater, binding_includeWz, rightTitleWater);
    }
    // getResourceName gives the full package:type/entry name, so a missing include_dx yields a
    // message ending in id/include_dx; an id unknown to the view's resources raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
