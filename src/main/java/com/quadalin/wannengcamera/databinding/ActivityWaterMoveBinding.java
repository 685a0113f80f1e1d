/*
 * Binds the views of the activity_water_move layout to typed final fields, with the root
 * LinearLayout returned by getRoot. Both inflate methods end in bind, which checks ten ids under
 * the root in a fixed order and throws on the first one that is missing. Four of those ids mark
 * included layouts, and each found view is wrapped at once in its matching nested binding. Callers
 * reach the included layouts' children through include61, include77, includeMove and includeVideo.
 * Instances come only from bind and hold nothing but these references.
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
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ActivityWaterMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WatermarkTemplate61Binding include61;

  @NonNull
  public final WatermarkTemplate77Binding include77;

  @NonNull
  public final WaterEditMoveBinding includeMove;

  @NonNull
  public final LayoutVideoBinding includeVideo;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ImageView moveImg;

  @NonNull
  public final RelativeLayout moveRl;

  @NonNull
  public final LinearLayout moveRlGroup;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvSave;

  /**
   * Private; bind passes in the nested bindings it built, not the roots of the included layouts.
   */
  private ActivityWaterMoveBinding(@NonNull LinearLayout rootView,
      @NonNull WatermarkTemplate61Binding include61, @NonNull WatermarkTemplate77Binding include77,
      @NonNull WaterEditMoveBinding includeMove, @NonNull LayoutVideoBinding includeVideo,
      @NonNull LinearLayout llBack, @NonNull ImageView moveImg, @NonNull RelativeLayout moveRl,
      @NonNull LinearLayout moveRlGroup, @NonNull RelativeLayout rlVideo,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.include61 = include61;
    this.include77 = include77;
    this.includeMove = includeMove;
    this.includeVideo = includeVideo;
    this.llBack = llBack;
    this.moveImg = moveImg;
    this.moveRl = moveRl;
    this.moveRlGroup = moveRlGroup;
    this.rlVideo = rlVideo;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityWaterMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root; when attachToParent
    // is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_water_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterMoveBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // On break, id still holds the id of the lookup that failed; if everything before move_rl was
    // found but move_rl was not, the message names move_rl.
    missingId: {
      id = R.id.include_61;
      View include61 = rootView.findViewById(id);
      if (include61 == null) {
        break missingId;
      }
      // Only the binding is kept, not the include's root view, and it is built right after the
      // null check.
      WatermarkTemplate61Binding binding_include61 = WatermarkTemplate61Binding.bind(include61);

      id = R.id.include_77;
      View include77 = rootView.findViewById(id);
      if (include77 == null) {
        break missingId;
      }
      WatermarkTemplate77Binding binding_include77 = WatermarkTemplate77Binding.bind(include77);

      id = R.id.include_move;
      View includeMove = rootView.findViewById(id);
      if (includeMove == null) {
        break missingId;
      }
      WaterEditMoveBinding binding_includeMove = WaterEditMoveBinding.bind(includeMove);

      id = R.id.include_video;
      View includeVideo = rootView.findViewById(id);
      if (includeVideo == null) {
        break missingId;
      }
      LayoutVideoBinding binding_includeVideo = LayoutVideoBinding.bind(includeVideo);

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.move_img;
      ImageView moveImg = rootView.findViewById(id);
      if (moveImg == null) {
        break missingId;
      }

      id = R.id.move_rl;
      RelativeLayout moveRl = rootView.findViewById(id);
      if (moveRl == null) {
        break missingId;
      }

      id = R.id.move_rl_group;
      LinearLayout moveRlGroup = rootView.findViewById(id);
      if (moveRlGroup == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all ten lookups, so a root of another type fails
      // here with ClassCastException.
      return new ActivityWaterMoveBinding((LinearLayout) rootView, binding_include61,
          binding_include77, binding_includeMove, binding_includeVideo, llBack, moveImg, moveRl,
          moveRlGroup, rlVideo, tvSave);
    }
    // Resolves the failing numeric id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
