/*
 * Gives typed access to the single RelativeLayout rl_qrcode_map under the FrameLayout root of
 * layout_qrcode_map. inflate builds the tree and passes it to bind, which returns a binding when
 * that one lookup succeeds and otherwise throws with the id's resource name.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/**
 * Binding for layout_qrcode_map, the frame of the QR code map mark.
 */
public final class LayoutQrcodeMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found with findViewById, so it is the root itself or one of its descendants.
   */
  @NonNull
  public final RelativeLayout rlQrcodeMap;

  private LayoutQrcodeMapBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlQrcodeMap) {
    this.rootView = rootView;
    this.rlQrcodeMap = rlQrcodeMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrcodeMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrcodeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns this layout's root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_qrcode_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrcodeMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_qrcode_map;
      RelativeLayout rlQrcodeMap = rootView.findViewById(id);
      if (rlQrcodeMap == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when rl_qrcode_map was
      // found.
      return new LayoutQrcodeMapBinding((FrameLayout) rootView, rlQrcodeMap);
    }
    // With only one lookup, id can only be rl_qrcode_map here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
