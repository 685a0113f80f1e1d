/*
 * Wraps the view tree of layout_get_permission_pop in an object whose final fields hold its twenty
 * child views, so callers reach them without doing their own lookups. Both inflate overloads build
 * that layout and hand its root to bind. bind looks up every child by id in a fixed order and only
 * then calls the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. The instance holds view references only and keeps no other state, so the views it
 * exposes are the live ones in that tree.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class LayoutGetPermissionPopBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned by getRoot; bind casts it to ConstraintLayout, so
   * a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final ImageView permissions1Right;

  @NonNull
  public final ImageView permissions2Right;

  @NonNull
  public final ImageView permissions3Right;

  @NonNull
  public final ImageView permissions4Right;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGetP;

  @NonNull
  public final TextView tvPermiss1;

  @NonNull
  public final TextView tvPermiss2;

  @NonNull
  public final TextView tvPermiss3;

  @NonNull
  public final TextView tvPermiss4;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvStatus3;

  @NonNull
  public final TextView tvStatus4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked non-null by the time it arrives here.
   */
  private LayoutGetPermissionPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout3, @NonNull RelativeLayout layout4,
      @NonNull ImageView permissions1Right, @NonNull ImageView permissions2Right,
      @NonNull ImageView permissions3Right, @NonNull ImageView permissions4Right,
      @NonNull TextView tvContent, @NonNull TextView tvGetP, @NonNull TextView tvPermiss1,
      @NonNull TextView tvPermiss2, @NonNull TextView tvPermiss3, @NonNull TextView tvPermiss4,
      @NonNull TextView tvStatus1, @NonNull TextView tvStatus2, @NonNull TextView tvStatus3,
      @NonNull TextView tvStatus4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.permissions1Right = permissions1Right;
    this.permissions2Right = permissions2Right;
    this.permissions3Right = permissions3Right;
    this.permissions4Right = permissions4Right;
    this.tvContent = tvContent;
    this.tvGetP = tvGetP;
    this.tvPermiss1 = tvPermiss1;
    this.tvPermiss2 = tvPermiss2;
    this.tvPermiss3 = tvPermiss3;
    this.tvPermiss4 = tvPermiss4;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
    this.tvStatus3 = tvStatus3;
    this.tvStatus4 = tvStatus4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetPermissionPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the inflater has no parent to build layout params
    // from; the caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetPermissionPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets layout params suited to it; the
    // false here keeps the inflater from attaching, since attaching is done just below.
    View root = inflater.inflate(R.layout.layout_get_permission_pop, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetPermissionPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set just before each lookup, so when the block breaks it still holds the id that came
    // back null; since the block's first statement assigns it, id is always set by the time the
    // message is built.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      RelativeLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      RelativeLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      RelativeLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.permissions1_right;
      ImageView permissions1Right = rootView.findViewById(id);
      if (permissions1Right == null) {
        break missingId;
      }

      id = R.id.permissions2_right;
      ImageView permissions2Right = rootView.findViewById(id);
      if (permissions2Right == null) {
        break missingId;
      }

      id = R.id.permissions3_right;
      ImageView permissions3Right = rootView.findViewById(id);
      if (permissions3Right == null) {
        break missingId;
      }

      id = R.id.permissions4_right;
      ImageView permissions4Right = rootView.findViewById(id);
      if (permissions4Right == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_get_p;
      TextView tvGetP = rootView.findViewById(id);
      if (tvGetP == null) {
        break missingId;
      }

      id = R.id.tv_permiss1;
      TextView tvPermiss1 = rootView.findViewById(id);
      if (tvPermiss1 == null) {
        break missingId;
      }

      id = R.id.tv_permiss2;
      TextView tvPermiss2 = rootView.findViewById(id);
      if (tvPermiss2 == null) {
        break missingId;
      }

      id = R.id.tv_permiss3;
      TextView tvPermiss3 = rootView.findViewById(id);
      if (tvPermiss3 == null) {
        break missingId;
      }

      id = R.id.tv_permiss4;
      TextView tvPermiss4 = rootView.findViewById(id);
      if (tvPermiss4 == null) {
        break missingId;
      }

      id = R.id.tv_status1;
      TextView tvStatus1 = rootView.findViewById(id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_status2;
      TextView tvStatus2 = rootView.findViewById(id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_status3;
      TextView tvStatus3 = rootView.findViewById(id);
      if (tvStatus3 == null) {
        break missingId;
      }

      id = R.id.tv_status4;
      TextView tvStatus4 = rootView.findViewById(id);
      if (tvStatus4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the ConstraintLayout cast comes last, so a
      // root of another type gives ClassCastException even when every child was found.
      return new LayoutGetPermissionPopBinding((ConstraintLayout) rootView, ivClose, layout1,
          layout2, layout3, layout4, permissions1Right, permissions2Right, permissions3Right,
          permissions4Right, tvContent, tvGetP, tvPermiss1, tvPermiss2, tvPermiss3, tvPermiss4,
          tvStatus1, tvStatus2, tvStatus3, tvStatus4, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
