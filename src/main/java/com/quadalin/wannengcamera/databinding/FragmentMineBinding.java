/*
 * Binds the fragment_mine layout to typed fields: inflate creates the view tree and hands it to
 * bind, which looks up the RecyclerView and wraps it together with the root, and getRoot returns
 * that root for the caller to display.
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

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mineGroup;

  @NonNull
  public final RecyclerView recyclerMine;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mineGroup,
      @NonNull RecyclerView recyclerMine) {
    this.rootView = rootView;
    this.mineGroup = mineGroup;
    this.recyclerMine = recyclerMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root has no parent and no layout params taken
    // from one, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets any parent shape the layout params while attachment is left to the flag
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The root view itself is the mine group.
    LinearLayout mineGroup = (LinearLayout) rootView;

    int id = R.id.recycler_mine;
    // findViewById searches the root and its descendants, and null here means the layout lacks
    // recycler_mine, which is then reported by its resource name.
    RecyclerView recyclerMine = rootView.findViewById(id);
    if (recyclerMine == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentMineBinding((LinearLayout) rootView, mineGroup, recyclerMine);
  }
}
