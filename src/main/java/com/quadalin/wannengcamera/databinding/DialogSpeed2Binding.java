/*
 * Binds a tree built from the dialog_speed2 layout, under a LinearLayout root, to typed references
 * for four child views: three TextViews and one RecyclerView. Both inflate overloads build the
 * tree and pass it to bind. bind looks up each id below the root and throws with the resource name
 * of the first id it cannot find.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class DialogSpeed2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all four lookups succeeded.
   */
  private DialogSpeed2Binding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView rv, @NonNull TextView sure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.rv = rv;
    this.sure = sure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeed2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params suited to that
    // parent. The manual addView below keeps bind's argument as the layout root.
    View root = inflater.inflate(R.layout.dialog_speed2, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeed2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order is cancel, rv, sure, tv_title. With both sure and tv_title absent, the message
    // names sure.
    missingId: {
      // The ids cancel and sure carry no layout prefix, but findViewById searches only beneath
      // this rootView, so views with the same ids elsewhere are not matched.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the layout's root element is a LinearLayout.
      return new DialogSpeed2Binding((LinearLayout) rootView, cancel, rv, sure, tvTitle);
    }
    // Turns the failed int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
