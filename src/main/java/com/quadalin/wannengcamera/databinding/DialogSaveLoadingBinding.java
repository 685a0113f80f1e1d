/*
 * Binds a tree built from the dialog_save_loading layout, a RelativeLayout root holding one
 * ImageView found under the id save_loading_img. inflate builds the tree and bind checks that
 * single id, throwing with its resource name if the view is absent.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class DialogSaveLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView saveLoadingImg;

  /**
   * Called only from bind, once saveLoadingImg is known to be non-null.
   */
  private DialogSaveLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView saveLoadingImg) {
    this.rootView = rootView;
    this.saveLoadingImg = saveLoadingImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below attaches by hand so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.dialog_save_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With a single lookup, a missing save_loading_img is the only path to the throw below.
    missingId: {
      id = R.id.save_loading_img;
      ImageView saveLoadingImg = rootView.findViewById(id);
      if (saveLoadingImg == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogSaveLoadingBinding((RelativeLayout) rootView, saveLoadingImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
