/*
 * Finds the logo ImageView and the FrameLayout container in activity_loop_activity and keeps them,
 * with the RelativeLayout root, in final fields; inflate builds the view tree and passes it to
 * bind.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

/**
 * The binding class for the activity_loop_activity.xml layout file: the splash screen with its
 * logo and the container a splash ad is shown in.
 */
public final class ActivityLoopActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final FrameLayout splashContainer;

  private ActivityLoopActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoView,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating, so passing true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_loop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoopActivityBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so the exception names the first view found missing;
    // logo_view is checked before splash_container.
    int id = R.id.logo_view;
    ImageView logoView = rootView.findViewById(id);
    if (logoView != null) {
      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer != null) {
        // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
        return new ActivityLoopActivityBinding((RelativeLayout) rootView, logoView, splashContainer);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
