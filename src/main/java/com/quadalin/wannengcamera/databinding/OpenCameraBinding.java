/*
 * Binds the open_camera layout, exposing its LinearLayout root and one text view by ID. inflate
 * builds the view tree and passes it to bind, which looks up the single child and throws with that
 * child's resource name if it is absent.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class OpenCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basicGoOpen;

  @NonNull
  public final LinearLayout linearPermission;

  private OpenCameraBinding(@NonNull LinearLayout rootView, @NonNull TextView basicGoOpen,
      @NonNull LinearLayout linearPermission) {
    this.rootView = rootView;
    this.basicGoOpen = basicGoOpen;
    this.linearPermission = linearPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenCameraBinding bind(@NonNull View rootView) {
    // If basic_go_open is not found, the break leaves id set to that ID, and the resource name it
    // resolves to becomes the exception message.
    int id;
    missingId: {
      id = R.id.basic_go_open;
      TextView basicGoOpen = rootView.findViewById(id);
      if (basicGoOpen == null) {
        break missingId;
      }

      // The root layout itself is the permission container.
      LinearLayout linearPermission = (LinearLayout) rootView;

      // linearPermission and getRoot() return the same object, so any change made through one is
      // visible through the other.
      return new OpenCameraBinding((LinearLayout) rootView, basicGoOpen, linearPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
