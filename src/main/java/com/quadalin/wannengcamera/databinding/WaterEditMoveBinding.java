/*
 * Collects the fifteen views of water_edit_move into final fields: a left LinearLayout, two sets
 * of up, down, left and right ImageViews with suffixes 1 and 2, four number TextViews, and the
 * range and reset TextViews. A binding can only be created through bind, either on an existing
 * view or via inflate. bind resolves the ids in the order the fields are declared and throws on
 * the first absent one, so a built binding holds a non-null reference in every field. The root is
 * kept apart from the fifteen and is what getRoot returns.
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

/** Holds direct references to the views of water_edit_move (offset buttons of templates 61 and 77). */
public final class WaterEditMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLeft;

  @NonNull
  public final ImageView moveDown1;

  @NonNull
  public final ImageView moveDown2;

  @NonNull
  public final ImageView moveLeft1;

  @NonNull
  public final ImageView moveLeft2;

  @NonNull
  public final TextView moveNumber1;

  @NonNull
  public final TextView moveNumber2;

  @NonNull
  public final TextView moveNumber3;

  @NonNull
  public final TextView moveNumber4;

  @NonNull
  public final TextView moveRange;

  @NonNull
  public final TextView moveReset;

  @NonNull
  public final ImageView moveRight1;

  @NonNull
  public final ImageView moveRight2;

  @NonNull
  public final ImageView moveUp1;

  @NonNull
  public final ImageView moveUp2;

  /**
   * Private, so only bind calls it, and only after every lookup has returned a view.
   */
  private WaterEditMoveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLeft, @NonNull ImageView moveDown1, @NonNull ImageView moveDown2, @NonNull ImageView moveLeft1, @NonNull ImageView moveLeft2, @NonNull TextView moveNumber1, @NonNull TextView moveNumber2, @NonNull TextView moveNumber3, @NonNull TextView moveNumber4, @NonNull TextView moveRange, @NonNull TextView moveReset, @NonNull ImageView moveRight1, @NonNull ImageView moveRight2, @NonNull ImageView moveUp1, @NonNull ImageView moveUp2) {
    this.rootView = rootView;
    this.linearLeft = linearLeft;
    this.moveDown1 = moveDown1;
    this.moveDown2 = moveDown2;
    this.moveLeft1 = moveLeft1;
    this.moveLeft2 = moveLeft2;
    this.moveNumber1 = moveNumber1;
    this.moveNumber2 = moveNumber2;
    this.moveNumber3 = moveNumber3;
    this.moveNumber4 = moveNumber4;
    this.moveRange = moveRange;
    this.moveReset = moveReset;
    this.moveRight1 = moveRight1;
    this.moveRight2 = moveRight2;
    this.moveUp1 = moveUp1;
    this.moveUp2 = moveUp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterEditMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false: the root is returned unattached, and its layout_* attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterEditMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater so the root gets layout params matching that container,
    // while attachToRoot stays false. The addView below attaches it when asked, and a null parent
    // there would throw.
    View root = inflater.inflate(R.layout.water_edit_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Lookups stop at the first missing id, which the error names. */
  @NonNull
  public static WaterEditMoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If move_number3 is absent, the seven lookups before it succeed and id holds move_number3
      // when its result comes back null. The break then skips move_number4 through move_up2, and
      // the message ends with the resource name of move_number3.
      id = R.id.linear_left;
      LinearLayout linearLeft = rootView.findViewById(id);
      if (linearLeft == null) {
        break missingId;
      }

      id = R.id.move_down1;
      ImageView moveDown1 = rootView.findViewById(id);
      if (moveDown1 == null) {
        break missingId;
      }

      id = R.id.move_down2;
      ImageView moveDown2 = rootView.findViewById(id);
      if (moveDown2 == null) {
        break missingId;
      }

      id = R.id.move_left1;
      ImageView moveLeft1 = rootView.findViewById(id);
      if (moveLeft1 == null) {
        break missingId;
      }

      id = R.id.move_left2;
      ImageView moveLeft2 = rootView.findViewById(id);
      if (moveLeft2 == null) {
        break missingId;
      }

      id = R.id.move_number1;
      TextView moveNumber1 = rootView.findViewById(id);
      if (moveNumber1 == null) {
        break missingId;
      }

      id = R.id.move_number2;
      TextView moveNumber2 = rootView.findViewById(id);
      if (moveNumber2 == null) {
        break missingId;
      }

      id = R.id.move_number3;
      TextView moveNumber3 = rootView.findViewById(id);
      if (moveNumber3 == null) {
        break missingId;
      }

      id = R.id.move_number4;
      TextView moveNumber4 = rootView.findViewById(id);
      if (moveNumber4 == null) {
        break missingId;
      }

      id = R.id.move_range;
      TextView moveRange = rootView.findViewById(id);
      if (moveRange == null) {
        break missingId;
      }

      id = R.id.move_reset;
      TextView moveReset = rootView.findViewById(id);
      if (moveReset == null) {
        break missingId;
      }

      id = R.id.move_right1;
      ImageView moveRight1 = rootView.findViewById(id);
      if (moveRight1 == null) {
        break missingId;
      }

      id = R.id.move_right2;
      ImageView moveRight2 = rootView.findViewById(id);
      if (moveRight2 == null) {
        break missingId;
      }

      id = R.id.move_up1;
      ImageView moveUp1 = rootView.findViewById(id);
      if (moveUp1 == null) {
        break missingId;
      }

      id = R.id.move_up2;
      ImageView moveUp2 = rootView.findViewById(id);
      if (moveUp2 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. With so many neighbours of
      // the same type, swapping two such as moveLeft1 and moveLeft2 would still compile but bind
      // the wrong buttons.
      return new WaterEditMoveBinding((LinearLayout) rootView, linearLeft, moveDown1, moveDown2, moveLeft1, moveLeft2, moveNumber1, moveNumber2, moveNumber3, moveNumber4, moveRange, moveReset, moveRight1, moveRight2, moveUp1, moveUp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
