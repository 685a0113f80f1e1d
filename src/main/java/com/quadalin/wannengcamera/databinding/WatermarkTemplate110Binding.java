/*
 * Maps R.layout.watermark_template_110 onto final fields: its LinearLayout root and six required
 * children, among them an OutLineView and a RecyclerView. Callers can inflate through either
 * inflate overload or bind an existing root. Both routes end in bind, which looks up each id in
 * order and throws on the first one it cannot find, so a returned binding never has null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.OutLineView;

public final class WatermarkTemplate110Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as rootView, set from the root in bind.
   */
  @NonNull
  public final LinearLayout group;

  /**
   * bind casts the view with id image_view to OutLineView, so the layout must use that class or a
   * subclass there.
   */
  @NonNull
  public final OutLineView imageView;

  @NonNull
  public final LinearLayout linear110Width;

  @NonNull
  public final RecyclerView recycler110;

  @NonNull
  public final TextView water110Title;

  /**
   * Stored as a plain View, so bind does not restrict its class.
   */
  @NonNull
  public final View water110View;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate110Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull OutLineView imageView, @NonNull LinearLayout linear110Width,
      @NonNull RecyclerView recycler110, @NonNull TextView water110Title,
      @NonNull View water110View, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.imageView = imageView;
    this.linear110Width = linear110Width;
    this.recycler110 = recycler110;
    this.water110Title = water110Title;
    this.water110View = water110View;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate110Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to decide where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate110Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.watermark_template_110, parent, false);
    // Because the root is added after inflation, parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate110Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out of this block on null, leaving id at the failed
    // lookup for the message built after the block.
    missingId: {
      LinearLayout group = (LinearLayout) rootView;
      id = R.id.image_view;
      OutLineView imageView = (OutLineView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_110_width;
      LinearLayout linear110Width = (LinearLayout) rootView.findViewById(id);
      if (linear110Width == null) {
        break missingId;
      }

      id = R.id.recycler_110;
      RecyclerView recycler110 = (RecyclerView) rootView.findViewById(id);
      if (recycler110 == null) {
        break missingId;
      }

      id = R.id.water_110_title;
      TextView water110Title = (TextView) rootView.findViewById(id);
      if (water110Title == null) {
        break missingId;
      }

      id = R.id.water_110_view;
      View water110View = rootView.findViewById(id);
      if (water110View == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = (ImageView) rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate110Binding((LinearLayout) rootView, group, imageView,
          linear110Width, recycler110, water110Title, water110View, waterImageVip);
    }
    // For example, a layout that lacks only water_110_view passes the first four lookups, breaks
    // with id equal to R.id.water_110_view, and that is the name the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
