/*
 * Wraps the ailoading_dialog layout, whose LinearLayout root must contain an ImageView with ID
 * ai_loading. Either inflate overload inflates the layout and hands it to bind. bind finds that
 * single view or throws a NullPointerException naming its ID.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class AiloadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiLoading;

  private AiloadingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiLoading) {
    this.rootView = rootView;
    this.aiLoading = aiLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiloadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiloadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attaching happens through addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ailoading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiloadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure here always names ai_loading.
    missingId: {
      id = R.id.ai_loading;
      ImageView aiLoading = rootView.findViewById(id);
      if (aiLoading == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new AiloadingDialogBinding((LinearLayout) rootView, aiLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
