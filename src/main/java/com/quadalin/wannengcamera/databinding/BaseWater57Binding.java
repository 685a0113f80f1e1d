/*
 * Binds the base_water_57 layout: twelve child views under a LinearLayout root. Among them are
 * text views, an image, two LinearLayouts, a RecyclerView and three references typed only as View.
 * The inflate overloads inflate the layout and pass the tree to bind, which also accepts an
 * existing tree. bind looks up the children by ID in a fixed order and stops at the first absent
 * one. It then either builds the binding through the private constructor or throws a
 * NullPointerException naming that ID.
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

public final class BaseWater57Binding implements ViewBinding {
  /**
   * Only cast by bind, never looked up by ID, so it needs no ID of its own but must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item57Address;

  @NonNull
  public final TextView item57Date;

  @NonNull
  public final ImageView item57Img;

  @NonNull
  public final TextView item57Photo;

  @NonNull
  public final TextView item57Time;

  @NonNull
  public final TextView item57Title;

  /**
   * Typed as View, so only View methods such as visibility or background are reachable without a
   * cast.
   */
  @NonNull
  public final View item57View;

  @NonNull
  public final LinearLayout linear57;

  @NonNull
  public final LinearLayout linear57Address;

  @NonNull
  public final RecyclerView recycler57;

  @NonNull
  public final View view571;

  @NonNull
  public final View view572;

  /**
   * Private; only bind calls it, after all twelve lookups succeeded.
   */
  private BaseWater57Binding(@NonNull LinearLayout rootView, @NonNull TextView item57Address,
      @NonNull TextView item57Date, @NonNull ImageView item57Img, @NonNull TextView item57Photo,
      @NonNull TextView item57Time, @NonNull TextView item57Title, @NonNull View item57View,
      @NonNull LinearLayout linear57, @NonNull LinearLayout linear57Address,
      @NonNull RecyclerView recycler57, @NonNull View view571, @NonNull View view572) {
    this.rootView = rootView;
    this.item57Address = item57Address;
    this.item57Date = item57Date;
    this.item57Img = item57Img;
    this.item57Photo = item57Photo;
    this.item57Time = item57Time;
    this.item57Title = item57Title;
    this.item57View = item57View;
    this.linear57 = linear57;
    this.linear57Address = linear57Address;
    this.recycler57 = recycler57;
    this.view571 = view571;
    this.view572 = view572;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWater57Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWater57Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; addView attaches below when asked, and a null parent then
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_water_57, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWater57Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first. A break therefore leaves id at the first missing
    // view, and later IDs are never searched.
    missingId: {
      id = R.id.item_57_address;
      TextView item57Address = rootView.findViewById(id);
      if (item57Address == null) {
        break missingId;
      }

      id = R.id.item_57_date;
      TextView item57Date = rootView.findViewById(id);
      if (item57Date == null) {
        break missingId;
      }

      id = R.id.item_57_img;
      ImageView item57Img = rootView.findViewById(id);
      if (item57Img == null) {
        break missingId;
      }

      id = R.id.item_57_photo;
      TextView item57Photo = rootView.findViewById(id);
      if (item57Photo == null) {
        break missingId;
      }

      id = R.id.item_57_time;
      TextView item57Time = rootView.findViewById(id);
      if (item57Time == null) {
        break missingId;
      }

      id = R.id.item_57_title;
      TextView item57Title = rootView.findViewById(id);
      if (item57Title == null) {
        break missingId;
      }

      id = R.id.item_57_view;
      // The three lookups typed as View accept any widget class, so they fail only when the ID is
      // absent. The typed ones throw a ClassCastException on a class mismatch.
      View item57View = rootView.findViewById(id);
      if (item57View == null) {
        break missingId;
      }

      id = R.id.linear_57;
      LinearLayout linear57 = rootView.findViewById(id);
      if (linear57 == null) {
        break missingId;
      }

      id = R.id.linear_57_address;
      LinearLayout linear57Address = rootView.findViewById(id);
      if (linear57Address == null) {
        break missingId;
      }

      id = R.id.recycler_57;
      // Only found here; this class sets no adapter or layout manager.
      RecyclerView recycler57 = rootView.findViewById(id);
      if (recycler57 == null) {
        break missingId;
      }

      id = R.id.view_57_1;
      View view571 = rootView.findViewById(id);
      if (view571 == null) {
        break missingId;
      }

      id = R.id.view_57_2;
      View view572 = rootView.findViewById(id);
      if (view572 == null) {
        break missingId;
      }

      // Arguments follow field order, root first.
      return new BaseWater57Binding((LinearLayout) rootView, item57Address, item57Date, item57Img,
          item57Photo, item57Time, item57Title, item57View, linear57, linear57Address, recycler57,
          view571, view572);
    }
    // For example, if only view_57_2, the last lookup, is absent, all eleven earlier views are
    // found, id stays R.id.view_57_2, and the message ends in id/view_57_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
