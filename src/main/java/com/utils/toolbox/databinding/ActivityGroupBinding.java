/*
 * Holds the views of the group container layout: inflate creates the layout and hands it to bind,
 * which looks up the frame and wraps it with the root. The root view must itself be a FrameLayout,
 * since bind casts it without a check.
 */
package com.utils.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.utils.toolbox.R;

/**
 * The binding class for the activity_group.xml layout file: the container GroupActivity fills
 * with fragments.
 */
public final class ActivityGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private ActivityGroupBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // It never attaches during inflation, so parent still supplies layout params; attaching is
    // done by hand below, and attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    // A null result means the layout lacks the frame id.
    FrameLayout frame = rootView.findViewById(R.id.frame);
    if (frame == null) {
      // The message names the missing id by its resource name.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.frame)));
    }
    return new ActivityGroupBinding((FrameLayout) rootView, frame);
  }
}
