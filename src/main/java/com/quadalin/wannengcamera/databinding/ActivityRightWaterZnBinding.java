/*
 * Binds the activity_right_water_zn layout to four typed fields (an ImageView, a LinearLayout, a
 * RecyclerView and a TextView) plus its LinearLayout root. Both inflate overloads create the tree
 * and then call bind, which throws unless all four ids resolve, so every field of a returned
 * binding is non-null.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/** Holds direct references to the views of activity_right_water_zn, rooted in a LinearLayout. */
public final class ActivityRightWaterZnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final TextView tvSave;

  private ActivityRightWaterZnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPreview, @NonNull LinearLayout llBack, @NonNull RecyclerView rvPreview, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.llBack = llBack;
    this.rvPreview = rvPreview;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRightWaterZnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRightWaterZnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below, not by the inflater, so passing true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_right_water_zn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Lookups stop at the first missing id, which the error names. */
  @NonNull
  public static ActivityRightWaterZnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_preview;
      // findViewById searches the root and its descendants; the inferred assignment casts the
      // result, so a view of another type under this id throws ClassCastException rather than
      // breaking out.
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rv_preview;
      RecyclerView rvPreview = rootView.findViewById(id);
      if (rvPreview == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityRightWaterZnBinding((LinearLayout) rootView, ivPreview, llBack, rvPreview, tvSave);
    }
    // Reached only by a break; for example, if iv_preview and ll_back are found but rv_preview is
    // not, id holds R.id.rv_preview and the error names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
