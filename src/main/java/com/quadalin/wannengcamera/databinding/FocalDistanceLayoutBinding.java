/*
 * Gives typed access to the nine required views of the focal_distance_layout resource under its
 * RelativeLayout root. Both inflate overloads end in bind, which searches each id under the given
 * root in a fixed order and either builds the binding or throws on the first id it cannot find.
 * Callers read the public fields and use getRoot to attach or show the root.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class FocalDistanceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView oneTv;

  @NonNull
  public final LinearLayout rulerLayout;

  @NonNull
  public final View selectView;

  @NonNull
  public final ImageView threeTv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView twoTv;

  @NonNull
  public final RelativeLayout valueLayout;

  @NonNull
  public final LinearLayout valueLayout2;

  @NonNull
  public final TextView valueTv;

  private FocalDistanceLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView oneTv,
      @NonNull LinearLayout rulerLayout, @NonNull View selectView, @NonNull ImageView threeTv,
      @NonNull TextView tv, @NonNull ImageView twoTv, @NonNull RelativeLayout valueLayout,
      @NonNull LinearLayout valueLayout2, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.oneTv = oneTv;
    this.rulerLayout = rulerLayout;
    this.selectView = selectView;
    this.threeTv = threeTv;
    this.tv = tv;
    this.twoTv = twoTv;
    this.valueLayout = valueLayout;
    this.valueLayout2 = valueLayout2;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocalDistanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocalDistanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; inflating unattached makes the call return this
    // layout's root rather than the parent, and addView below attaches it once if asked.
    View root = inflater.inflate(R.layout.focal_distance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocalDistanceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break carries exactly the id that was not
    // found to the error below, and no later id is searched.
    missingId: {
      id = R.id.oneTv;
      // The result is cast to the local's type, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      ImageView oneTv = rootView.findViewById(id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.ruler_layout;
      LinearLayout rulerLayout = rootView.findViewById(id);
      if (rulerLayout == null) {
        break missingId;
      }

      id = R.id.selectView;
      View selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.threeTv;
      ImageView threeTv = rootView.findViewById(id);
      if (threeTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.twoTv;
      ImageView twoTv = rootView.findViewById(id);
      if (twoTv == null) {
        break missingId;
      }

      id = R.id.value_layout;
      RelativeLayout valueLayout = rootView.findViewById(id);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.value_layout_2;
      LinearLayout valueLayout2 = rootView.findViewById(id);
      if (valueLayout2 == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; every child has been checked non-null by this
      // point.
      return new FocalDistanceLayoutBinding((RelativeLayout) rootView, oneTv, rulerLayout,
          selectView, threeTv, tv, twoTv, valueLayout, valueLayout2, valueTv);
    }
    // Example: if oneTv resolves but ruler_layout does not, id still holds R.id.ruler_layout and
    // the message ends with its name in package:id/ruler_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
