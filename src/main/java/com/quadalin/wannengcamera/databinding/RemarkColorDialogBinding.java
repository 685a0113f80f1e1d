/*
 * Binds the remark_color_dialog layout: a LinearLayout root holding a close image, two text
 * inputs, an inner RelativeLayout, four TextViews and a RecyclerView. Callers inflate it or pass
 * an existing tree to bind, which resolves all nine children in one pass and builds the binding
 * only if every one is present. The binding keeps nothing beyond these final references, so any
 * text or list content lives in the views themselves.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class RemarkColorDialogBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorClose;

  @NonNull
  public final EditText colorEdit;

  @NonNull
  public final EditText colorEdit1;

  @NonNull
  public final RelativeLayout colorRl;

  @NonNull
  public final TextView colorSure;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView colorTitle;

  @NonNull
  public final TextView colorTv;

  /**
   * Only the view is referenced; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerColor;

  private RemarkColorDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView colorClose,
      @NonNull EditText colorEdit, @NonNull EditText colorEdit1, @NonNull RelativeLayout colorRl,
      @NonNull TextView colorSure, @NonNull TextView colorText, @NonNull TextView colorTitle,
      @NonNull TextView colorTv, @NonNull RecyclerView recyclerColor) {
    this.rootView = rootView;
    this.colorClose = colorClose;
    this.colorEdit = colorEdit;
    this.colorEdit1 = colorEdit1;
    this.colorRl = colorRl;
    this.colorSure = colorSure;
    this.colorText = colorText;
    this.colorTitle = colorTitle;
    this.colorTv = colorTv;
    this.recyclerColor = recyclerColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarkColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkColorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout parameters; with attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.remark_color_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkColorDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in this order from color_close to recycler_color; the first absent id ends the
      // search and is the one named.
      id = R.id.color_close;
      ImageView colorClose = rootView.findViewById(id);
      if (colorClose == null) {
        break missingId;
      }

      id = R.id.color_edit;
      EditText colorEdit = rootView.findViewById(id);
      if (colorEdit == null) {
        break missingId;
      }

      id = R.id.color_edit1;
      EditText colorEdit1 = rootView.findViewById(id);
      if (colorEdit1 == null) {
        break missingId;
      }

      id = R.id.color_rl;
      RelativeLayout colorRl = rootView.findViewById(id);
      if (colorRl == null) {
        break missingId;
      }

      id = R.id.color_sure;
      TextView colorSure = rootView.findViewById(id);
      if (colorSure == null) {
        break missingId;
      }

      id = R.id.color_text;
      TextView colorText = rootView.findViewById(id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.color_title;
      TextView colorTitle = rootView.findViewById(id);
      if (colorTitle == null) {
        break missingId;
      }

      id = R.id.color_tv;
      TextView colorTv = rootView.findViewById(id);
      if (colorTv == null) {
        break missingId;
      }

      id = R.id.recycler_color;
      RecyclerView recyclerColor = rootView.findViewById(id);
      if (recyclerColor == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, and it
      // is reached only after all nine lookups succeed.
      return new RemarkColorDialogBinding((LinearLayout) rootView, colorClose, colorEdit,
          colorEdit1, colorRl, colorSure, colorText, colorTitle, colorTv, recyclerColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
