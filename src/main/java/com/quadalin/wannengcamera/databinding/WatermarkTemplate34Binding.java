/*
 * Binds the views of the watermark_template_34 layout, among them a LineTextView, an OutLineView
 * and a RecyclerView, to final typed fields. inflate builds the view tree from the layout and
 * passes it to bind, or callers with an existing tree call bind themselves. bind checks the root's
 * type first, then looks up each child in turn. The first missing child ends the lookups with an
 * exception naming its ID. getRoot returns the bound LinearLayout.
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
import com.quadalin.wannengcamera.weight.LineTextView;

public final class WatermarkTemplate34Binding implements ViewBinding {
  /**
   * The root given to bind; group is this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root by a cast, not found by ID.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final OutLineView imageView;

  @NonNull
  public final LinearLayout linear34Width;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LineTextView phoneTitle;

  @NonNull
  public final RecyclerView recycler34;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView waterImageVip;

  private WatermarkTemplate34Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout group, @NonNull OutLineView imageView,
      @NonNull LinearLayout linear34Width, @NonNull TextView phone,
      @NonNull LinearLayout phoneLayout, @NonNull LineTextView phoneTitle,
      @NonNull RecyclerView recycler34, @NonNull TextView symbol, @NonNull TextView title,
      @NonNull ImageView waterImageVip) {
    this.rootView = rootView;
    this.group = group;
    this.imageView = imageView;
    this.linear34Width = linear34Width;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.phoneTitle = phoneTitle;
    this.recycler34 = recycler34;
    this.symbol = symbol;
    this.title = title;
    this.waterImageVip = waterImageVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkTemplate34Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is left unattached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkTemplate34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.watermark_template_34, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkTemplate34Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception after a break can name it.
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any child is searched for.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.image_view;
      OutLineView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_34_width;
      LinearLayout linear34Width = rootView.findViewById(R.id.linear_34_width);
      if (linear34Width == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = rootView.findViewById(R.id.phone_layout);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneTitle;
      // The assignment casts the found view to LineTextView, so a view with this ID of another
      // type throws ClassCastException rather than being reported as missing.
      LineTextView phoneTitle = rootView.findViewById(R.id.phoneTitle);
      if (phoneTitle == null) {
        break missingId;
      }

      // If both recycler_34 and title were absent, the exception would name recycler_34, the one
      // looked up first.
      id = R.id.recycler_34;
      RecyclerView recycler34 = rootView.findViewById(R.id.recycler_34);
      if (recycler34 == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = rootView.findViewById(R.id.symbol);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.water_image_vip;
      ImageView waterImageVip = rootView.findViewById(R.id.water_image_vip);
      if (waterImageVip == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no constructor argument is null.
      return new WatermarkTemplate34Binding((LinearLayout) rootView, group, imageView,
          linear34Width, phone, phoneLayout, phoneTitle, recycler34, symbol, title, waterImageVip);
    }
    // getResourceName gives the ID's package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
