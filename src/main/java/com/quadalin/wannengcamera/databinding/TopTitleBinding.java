/*
 * Gives typed access to the back, save and title TextViews of top_title and to the RelativeLayout
 * t_layout, keeping the root as a LinearLayout. Either inflate overload inflates the layout and
 * defers to bind. bind fills the four fields only if every id is found beneath the root; otherwise
 * it throws before any binding exists, so a built TopTitleBinding never has a null field.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/**
 * Binding for top_title: the white title bar (back, title, save) inside tLayout, whose parent is the root LinearLayout.
 */
public final class TopTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView rightBack;
  @NonNull
  public final TextView rightSave;
  @NonNull
  public final TextView rightTitle;
  @NonNull
  public final RelativeLayout tLayout;

  private TopTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView rightBack, @NonNull TextView rightSave, @NonNull TextView rightTitle, @NonNull RelativeLayout tLayout) {
    this.rootView = rootView;
    this.rightBack = rightBack;
    this.rightSave = rightSave;
    this.rightTitle = rightTitle;
    this.tLayout = tLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives the root layout params for its future container without attaching it. The
    // explicit addView does that, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.right_back;
      TextView rightBack = rootView.findViewById(id);
      if (rightBack == null) {
        break missingId;
      }
      id = R.id.right_save;
      TextView rightSave = rootView.findViewById(id);
      if (rightSave == null) {
        break missingId;
      }
      id = R.id.right_title;
      TextView rightTitle = rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }
      // t_layout is checked last, so when it and one of the TextViews are both absent, the error
      // names the TextView.
      id = R.id.t_layout;
      RelativeLayout tLayout = rootView.findViewById(id);
      if (tLayout == null) {
        break missingId;
      }
      return new TopTitleBinding((LinearLayout) rootView, rightBack, rightSave, rightTitle, tLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
