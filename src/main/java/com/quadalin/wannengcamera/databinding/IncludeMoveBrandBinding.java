/*
 * Binds a layout of step controls: paired add and minus images for a horizontal and a vertical
 * direction, a threshold text, and back and reset texts. inflate builds the tree and passes it to
 * bind. bind takes the root itself as linearMoveBrand, finds the seven other views by id in a
 * fixed order, and throws NullPointerException naming the first one missing. An instance therefore
 * exists only with every field non-null, and rootView and linearMoveBrand are the same
 * LinearLayout.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class IncludeMoveBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearMoveBrand;

  @NonNull
  public final TextView wzBack;

  @NonNull
  public final ImageView wzHorAdd;

  @NonNull
  public final ImageView wzHorMinus;

  @NonNull
  public final TextView wzReset;

  @NonNull
  public final TextView wzThreshold;

  @NonNull
  public final ImageView wzVerAdd;

  @NonNull
  public final ImageView wzVerMinus;

  /**
   * Private so that instances come only from bind, which has checked each child for null.
   */
  private IncludeMoveBrandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearMoveBrand, @NonNull TextView wzBack, @NonNull ImageView wzHorAdd,
      @NonNull ImageView wzHorMinus, @NonNull TextView wzReset, @NonNull TextView wzThreshold,
      @NonNull ImageView wzVerAdd, @NonNull ImageView wzVerMinus) {
    this.rootView = rootView;
    this.linearMoveBrand = linearMoveBrand;
    this.wzBack = wzBack;
    this.wzHorAdd = wzHorAdd;
    this.wzHorMinus = wzHorMinus;
    this.wzReset = wzReset;
    this.wzThreshold = wzThreshold;
    this.wzVerAdd = wzVerAdd;
    this.wzVerMinus = wzVerMinus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMoveBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMoveBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred to the explicit addView.
    View root = inflater.inflate(R.layout.include_move_brand, parent, false);
    // Callers passing true must also pass a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMoveBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Needs no id because the root is reused; a non-LinearLayout root throws ClassCastException
      // here, before any lookup runs, and id is still assigned before the first possible break.
      LinearLayout linearMoveBrand = (LinearLayout) rootView;

      id = R.id.wz_back;
      TextView wzBack = rootView.findViewById(id);
      if (wzBack == null) {
        break missingId;
      }

      id = R.id.wz_hor_add;
      ImageView wzHorAdd = rootView.findViewById(id);
      if (wzHorAdd == null) {
        break missingId;
      }

      id = R.id.wz_hor_minus;
      ImageView wzHorMinus = rootView.findViewById(id);
      if (wzHorMinus == null) {
        break missingId;
      }

      id = R.id.wz_reset;
      TextView wzReset = rootView.findViewById(id);
      if (wzReset == null) {
        break missingId;
      }

      id = R.id.wz_threshold;
      TextView wzThreshold = rootView.findViewById(id);
      if (wzThreshold == null) {
        break missingId;
      }

      id = R.id.wz_ver_add;
      ImageView wzVerAdd = rootView.findViewById(id);
      if (wzVerAdd == null) {
        break missingId;
      }

      id = R.id.wz_ver_minus;
      ImageView wzVerMinus = rootView.findViewById(id);
      if (wzVerMinus == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root is cast again for rootView, the same
      // object already held in linearMoveBrand.
      return new IncludeMoveBrandBinding((LinearLayout) rootView, linearMoveBrand, wzBack, wzHorAdd,
          wzHorMinus, wzReset, wzThreshold, wzVerAdd, wzVerMinus);
    }
    // Reached only via a break, so id names the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
