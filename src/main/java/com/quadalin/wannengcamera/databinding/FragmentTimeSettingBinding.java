/*
 * Holds typed references to the views of the fragment_time_setting layout, so callers do not
 * repeat findViewById calls. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up each of the thirteen required child views by ID and builds the object only if
 * every one is found, wrapping them together with the root LinearLayout. A caller inflates or
 * binds once, keeps the returned object and reads its public final fields; getRoot returns the
 * same tree that was inflated or bound.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class FragmentTimeSettingBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the view passed to bind; getRoot returns it so callers can place
   * the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewFill;

  /**
   * Private, so instances come only from bind, which passes a view only after its lookup returned
   * non-null; none of the fields can hold null.
   */
  private FragmentTimeSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etEnd, @NonNull EditText etStart, @NonNull LinearLayout layoutTime,
      @NonNull LinearLayout llBack, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioGroup rg, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvCompany, @NonNull TextView tvTime, @NonNull View viewFill) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.layoutTime = layoutTime;
    this.llBack = llBack;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rg = rg;
    this.rlTop = rlTop;
    this.tvCompany = tvCompany;
    this.tvTime = tvTime;
    this.viewFill = viewFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and attaching
    // stays off because there is nothing to add it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params that suit it. Attaching
    // is always false here and done by hand below, so the returned View is this layout's own root,
    // as bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_time_setting, parent, false);
    // Passing true requires a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeSettingBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning, which sends
    // control to the shared error path after it. Lookups run in the order written, so if both
    // et_end and tv_time are missing, only et_end is reported.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_end;
      EditText etEnd = (EditText) rootView.findViewById(id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.et_start;
      EditText etStart = (EditText) rootView.findViewById(id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = (LinearLayout) rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = (RadioButton) rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = (RadioButton) rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = (RadioButton) rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = (RadioGroup) rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed, so a root of another type
      // fails here with a ClassCastException rather than the missing-view error.
      return new FragmentTimeSettingBinding((LinearLayout) rootView, btnSave, etEnd, etStart,
          layoutTime, llBack, rb1, rb2, rb3, rg, rlTop, tvCompany, tvTime, viewFill);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
