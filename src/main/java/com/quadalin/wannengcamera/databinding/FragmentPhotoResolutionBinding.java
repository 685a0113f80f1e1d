/*
 * Binds the fragment_photo_resolution layout to four required children under a LinearLayout root:
 * a back LinearLayout, a RecyclerView, a top RelativeLayout and a plain View. inflate creates the
 * tree and delegates to bind, which returns a complete binding or throws naming the first id it
 * cannot find.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class FragmentPhotoResolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View viewFill;

  private FragmentPhotoResolutionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBack, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlTop, @NonNull View viewFill) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.recycler = recycler;
    this.rlTop = rlTop;
    this.viewFill = viewFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached root that takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the flag so the same path serves detached and attached use, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoResolutionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookup order is ll_back, recycler, rl_top, view_fill. If recycler and view_fill are both
    // absent, the exception names recycler, because the first break ends the search.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      return new FragmentPhotoResolutionBinding((LinearLayout) rootView, llBack, recycler, rlTop,
          viewFill);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
