/*
 * Turns the watermark_template_28 layout into a holder with typed fields. The two inflate
 * overloads build the view tree and hand its root to bind. bind finds ten child views by id and
 * passes them, with the root, to the private constructor. The root is stored twice, as rootView
 * and as group, so the layout's top-level element has to be a LinearLayout. If any id is absent,
 * bind throws a NullPointerException naming the first one it missed, and no binding is returned.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView;

public final class WatermarkTemplate28Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that group holds, because bind passes one root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomRc;

  @NonNull
  public final View brandLine;

  @NonNull
  public final ImageView dart;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final RoundedImageView imageViewBg;

  @NonNull
  public final RelativeLayout imageViewLayout;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final RecyclerView recycler28;

  @NonNull
  public final LinearLayout titleBg;

  @NonNull
  public final ImageView waterImageVip;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * from construction on. The constructor just stores the references.
   */
  private WatermarkTemplate28Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomRc, @NonNull View brandLine, @NonNull ImageView dart,
      @NonNull LinearLayout group, @NonNull RoundedImageView imageView,
      @NonNull RoundedImageView imageViewBg, @NonNull RelativeLayout imageViewLayout,
      @NonNull TextView projectName, @NonNull RecyclerView recycler28,
      @NonNull LinearLayout titleBg, @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.bottomRc = bottomRc;
    this.brandLine = brandLine;
    this.dart = dart;
    this.group = group;
    this.imageView = imageView;
    this.imageViewBg = imageViewBg;
    this.imageViewLayout = imageViewLayout;
    this.projectName = projectName;
    this.recycler28 = recycler28;
    this.titleBg = titleBg;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate28Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate28Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by the explicit addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.watermark_template_28, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate28Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a null result that breaks out of this block
    // leaves id naming the missing view. If several are absent, the first in this order is
    // reported: with bottomRc present but dart and titleBg missing, dart is named.
    missingId: {
      id = R.id.bottomRc;
      RecyclerView bottomRc = rootView.findViewById(id);
      if (bottomRc == null) {
        break missingId;
      }

      id = R.id.brand_line;
      View brandLine = rootView.findViewById(id);
      if (brandLine == null) {
        break missingId;
      }

      id = R.id.dart;
      ImageView dart = rootView.findViewById(id);
      if (dart == null) {
        break missingId;
      }

      // This is not a lookup: group is the root cast to LinearLayout. The cast throws
      // ClassCastException for any other root type, but only once bottomRc, brandLine and dart
      // have been found.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.image_view;
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_bg;
      RoundedImageView imageViewBg = rootView.findViewById(id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.image_view_layout;
      RelativeLayout imageViewLayout = rootView.findViewById(id);
      if (imageViewLayout == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = rootView.findViewById(id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.recycler_28;
      RecyclerView recycler28 = rootView.findViewById(id);
      if (recycler28 == null) {
        break missingId;
      }

      id = R.id.title_bg;
      LinearLayout titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(id);
      if (waterImageVip == null) {
        break missingId;
      }

      return new WatermarkTemplate28Binding((LinearLayout) rootView, bottomRc, brandLine, dart,
          group, imageView, imageViewBg, imageViewLayout, projectName, recycler28, titleBg,
          waterImageVip);
    }
    // Only reached through a break. getResourceName turns the stored integer into the resource's
    // full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
