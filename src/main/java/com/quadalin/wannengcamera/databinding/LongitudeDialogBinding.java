/*
 * Holds direct references to the views of the longitude_dialog layout, so callers can read and
 * fill its edit fields without repeated lookups. Both inflate overloads build the layout and hand
 * the new root to bind. bind looks up each required id under that root, stops at the first one
 * that is absent and throws a NullPointerException naming that resource. When every lookup
 * succeeds, bind casts the root to LinearLayout and passes all the views to the private
 * constructor, so a built instance never holds a null view. All fields are final and set once in
 * that constructor.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class LongitudeDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so callers reach it only through getRoot, while
   * every public field is a view found under it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView laHint;

  @NonNull
  public final LinearLayout laLL;

  @NonNull
  public final LinearLayout linearLalo;

  @NonNull
  public final TextView loHint;

  @NonNull
  public final LinearLayout loLL;

  @NonNull
  public final TextView rebuild;

  @NonNull
  public final TextView tvDiv;

  /**
   * The three la and three lo fields are AppCompatEditText, the only editable views bound here.
   * The hint TextViews are looked up separately by their own ids.
   */
  @NonNull
  public final AppCompatEditText tvLa1;

  @NonNull
  public final AppCompatEditText tvLa2;

  @NonNull
  public final AppCompatEditText tvLa3;

  @NonNull
  public final TextView tvLaHint1;

  @NonNull
  public final TextView tvLaHint2;

  @NonNull
  public final TextView tvLaHint3;

  @NonNull
  public final AppCompatEditText tvLo1;

  @NonNull
  public final AppCompatEditText tvLo2;

  @NonNull
  public final AppCompatEditText tvLo3;

  @NonNull
  public final TextView tvLoHint1;

  @NonNull
  public final TextView tvLoHint2;

  @NonNull
  public final TextView tvLoHint3;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * null check.
   */
  private LongitudeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView laHint,
      @NonNull LinearLayout laLL, @NonNull LinearLayout linearLalo, @NonNull TextView loHint,
      @NonNull LinearLayout loLL, @NonNull TextView rebuild, @NonNull TextView tvDiv,
      @NonNull AppCompatEditText tvLa1, @NonNull AppCompatEditText tvLa2,
      @NonNull AppCompatEditText tvLa3, @NonNull TextView tvLaHint1, @NonNull TextView tvLaHint2,
      @NonNull TextView tvLaHint3, @NonNull AppCompatEditText tvLo1,
      @NonNull AppCompatEditText tvLo2, @NonNull AppCompatEditText tvLo3,
      @NonNull TextView tvLoHint1, @NonNull TextView tvLoHint2, @NonNull TextView tvLoHint3) {
    this.rootView = rootView;
    this.laHint = laHint;
    this.laLL = laLL;
    this.linearLalo = linearLalo;
    this.loHint = loHint;
    this.loLL = loLL;
    this.rebuild = rebuild;
    this.tvDiv = tvDiv;
    this.tvLa1 = tvLa1;
    this.tvLa2 = tvLa2;
    this.tvLa3 = tvLa3;
    this.tvLaHint1 = tvLaHint1;
    this.tvLaHint2 = tvLaHint2;
    this.tvLaHint3 = tvLaHint3;
    this.tvLo1 = tvLo1;
    this.tvLo2 = tvLo2;
    this.tvLo3 = tvLo3;
    this.tvLoHint1 = tvLoHint1;
    this.tvLoHint2 = tvLoHint2;
    this.tvLoHint3 = tvLoHint3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongitudeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongitudeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are resolved against it, but always with attach
    // set to false. Attaching is done by hand below, so bind receives the layout root itself
    // rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.longitude_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongitudeDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several views are absent the exception names the first
      // one in this sequence: la_hint before laLL, and so on down to tv_lo_hint3.
      id = R.id.la_hint;
      TextView laHint = rootView.findViewById(id);
      if (laHint == null) {
        break missingId;
      }

      id = R.id.laLL;
      LinearLayout laLL = rootView.findViewById(id);
      if (laLL == null) {
        break missingId;
      }

      id = R.id.linear_lalo;
      LinearLayout linearLalo = rootView.findViewById(id);
      if (linearLalo == null) {
        break missingId;
      }

      id = R.id.lo_hint;
      TextView loHint = rootView.findViewById(id);
      if (loHint == null) {
        break missingId;
      }

      id = R.id.loLL;
      LinearLayout loLL = rootView.findViewById(id);
      if (loLL == null) {
        break missingId;
      }

      id = R.id.rebuild;
      TextView rebuild = rootView.findViewById(id);
      if (rebuild == null) {
        break missingId;
      }

      id = R.id.tv_div;
      TextView tvDiv = rootView.findViewById(id);
      if (tvDiv == null) {
        break missingId;
      }

      id = R.id.tv_la1;
      AppCompatEditText tvLa1 = rootView.findViewById(id);
      if (tvLa1 == null) {
        break missingId;
      }

      id = R.id.tv_la2;
      AppCompatEditText tvLa2 = rootView.findViewById(id);
      if (tvLa2 == null) {
        break missingId;
      }

      id = R.id.tv_la3;
      AppCompatEditText tvLa3 = rootView.findViewById(id);
      if (tvLa3 == null) {
        break missingId;
      }

      id = R.id.tv_la_hint1;
      TextView tvLaHint1 = rootView.findViewById(id);
      if (tvLaHint1 == null) {
        break missingId;
      }

      id = R.id.tv_la_hint2;
      TextView tvLaHint2 = rootView.findViewById(id);
      if (tvLaHint2 == null) {
        break missingId;
      }

      id = R.id.tv_la_hint3;
      TextView tvLaHint3 = rootView.findViewById(id);
      if (tvLaHint3 == null) {
        break missingId;
      }

      id = R.id.tv_lo1;
      AppCompatEditText tvLo1 = rootView.findViewById(id);
      if (tvLo1 == null) {
        break missingId;
      }

      id = R.id.tv_lo2;
      AppCompatEditText tvLo2 = rootView.findViewById(id);
      if (tvLo2 == null) {
        break missingId;
      }

      id = R.id.tv_lo3;
      AppCompatEditText tvLo3 = rootView.findViewById(id);
      if (tvLo3 == null) {
        break missingId;
      }

      id = R.id.tv_lo_hint1;
      TextView tvLoHint1 = rootView.findViewById(id);
      if (tvLoHint1 == null) {
        break missingId;
      }

      id = R.id.tv_lo_hint2;
      TextView tvLoHint2 = rootView.findViewById(id);
      if (tvLoHint2 == null) {
        break missingId;
      }

      id = R.id.tv_lo_hint3;
      TextView tvLoHint3 = rootView.findViewById(id);
      if (tvLoHint3 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout, even though every child was found.
      return new LongitudeDialogBinding((LinearLayout) rootView, laHint, laLL, linearLalo, loHint,
          loLL, rebuild, tvDiv, tvLa1, tvLa2, tvLa3, tvLaHint1, tvLaHint2, tvLaHint3, tvLo1, tvLo2,
          tvLo3, tvLoHint1, tvLoHint2, tvLoHint3);
    }
    // Turns the numeric id held at the break into its resource name for the message. For example,
    // a missing tv_lo2 gives a message ending in id/tv_lo2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
