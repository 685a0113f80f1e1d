/*
 * Binds a layout rooted at a LinearLayout and exposes four RadioButtons found by ID, one field per
 * button. inflate creates the tree and passes it to bind, and bind can also wrap a view that is
 * already on screen. The binding only holds references, so checking and reading the buttons is
 * left to callers.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class LayoutFlashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rdAuto;

  @NonNull
  public final RadioButton rdClose;

  @NonNull
  public final RadioButton rdKeep;

  @NonNull
  public final RadioButton rdOpen;

  private LayoutFlashBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rdAuto,
      @NonNull RadioButton rdClose, @NonNull RadioButton rdKeep, @NonNull RadioButton rdOpen) {
    this.rootView = rootView;
    this.rdAuto = rdAuto;
    this.rdClose = rdClose;
    this.rdKeep = rdKeep;
    this.rdOpen = rdOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout parameters to the root; if attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlashBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips construction; id then still holds the last ID tried,
    // which is the one whose lookup returned null.
    missingId: {
      id = R.id.rd_auto;
      RadioButton rdAuto = rootView.findViewById(id);
      if (rdAuto == null) {
        break missingId;
      }

      id = R.id.rd_close;
      RadioButton rdClose = rootView.findViewById(id);
      if (rdClose == null) {
        break missingId;
      }

      id = R.id.rd_keep;
      RadioButton rdKeep = rootView.findViewById(id);
      if (rdKeep == null) {
        break missingId;
      }

      id = R.id.rd_open;
      RadioButton rdOpen = rootView.findViewById(id);
      if (rdOpen == null) {
        break missingId;
      }

      return new LayoutFlashBinding((LinearLayout) rootView, rdAuto, rdClose, rdKeep, rdOpen);
    }
    // The numeric ID is converted to its resource name so the exception message says which view is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
