/*
 * Binds the personal_card_dialog layout: a LinearLayout root holding a close image, a text view
 * and a RecyclerView. inflate creates the tree and delegates to bind. bind finds each child by ID
 * in declaration order and either returns a fully populated binding or throws, naming the first
 * absent ID.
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

public final class PersonalCardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView personalClose;

  @NonNull
  public final TextView personalSure;

  /**
   * This class attaches no adapter or layout manager to the RecyclerView; that setup is left to
   * the caller.
   */
  @NonNull
  public final RecyclerView recyclerPersonal;

  private PersonalCardDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView personalClose, @NonNull TextView personalSure,
      @NonNull RecyclerView recyclerPersonal) {
    this.rootView = rootView;
    this.personalClose = personalClose;
    this.personalSure = personalSure;
    this.recyclerPersonal = recyclerPersonal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes a null parent and no attach, so the root gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalCardDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.personal_close;
      ImageView personalClose = rootView.findViewById(id);
      if (personalClose == null) {
        break missingId;
      }

      id = R.id.personal_sure;
      TextView personalSure = rootView.findViewById(id);
      if (personalSure == null) {
        break missingId;
      }

      id = R.id.recycler_personal;
      RecyclerView recyclerPersonal = rootView.findViewById(id);
      if (recyclerPersonal == null) {
        break missingId;
      }

      return new PersonalCardDialogBinding((LinearLayout) rootView, personalClose, personalSure,
          recyclerPersonal);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, a missing
    // recycler_personal is reported by its full resource name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
