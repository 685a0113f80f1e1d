/*
 * Wraps a RelativeLayout from the water_right_logo_82 layout and keeps a direct reference to its
 * one TextView. inflate builds the view tree and always finishes in bind, while bind can also wrap
 * a view inflated elsewhere. Either path returns a complete binding or throws, so rightText is
 * never null.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class WaterRightLogo82Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rightText;

  private WaterRightLogo82Binding(@NonNull RelativeLayout rootView, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterRightLogo82Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so whoever later adds
    // the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterRightLogo82Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent shape the layout params while
    // bind still receives the layout's own root. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.water_right_logo_82, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterRightLogo82Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new WaterRightLogo82Binding((RelativeLayout) rootView, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
