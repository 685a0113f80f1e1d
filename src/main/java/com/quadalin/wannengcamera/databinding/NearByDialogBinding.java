/*
 * Binds the near_by_dialog layout, giving direct access to its nearClose ImageView, nearEmpty
 * TextView and recyclerNear RecyclerView. bind resolves the three ids in order and throws a
 * NullPointerException naming the first one absent. Otherwise it casts the root to LinearLayout
 * and passes the views to the private constructor.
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

public final class NearByDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nearClose;

  @NonNull
  public final TextView nearEmpty;

  /**
   * Exposed as a RecyclerView so callers can set its adapter and layout manager directly; this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView recyclerNear;

  private NearByDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView nearClose,
      @NonNull TextView nearEmpty, @NonNull RecyclerView recyclerNear) {
    this.rootView = rootView;
    this.nearClose = nearClose;
    this.nearEmpty = nearEmpty;
    this.recyclerNear = recyclerNear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearByDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearByDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but left unattached. addView below attaches only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.near_by_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearByDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.near_close;
      ImageView nearClose = rootView.findViewById(id);
      if (nearClose == null) {
        break missingId;
      }

      id = R.id.near_empty;
      TextView nearEmpty = rootView.findViewById(id);
      if (nearEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_near;
      RecyclerView recyclerNear = rootView.findViewById(id);
      if (recyclerNear == null) {
        break missingId;
      }

      return new NearByDialogBinding((LinearLayout) rootView, nearClose, nearEmpty, recyclerNear);
    }
    // The message uses the resource name rather than the raw integer. For example, when near_close
    // and near_empty exist but recycler_near does not, it ends with id/recycler_near.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
