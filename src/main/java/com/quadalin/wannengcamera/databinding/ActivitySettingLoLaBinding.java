/*
 * Binds activity_setting_lo_la to its LinearLayout root and 31 typed child fields: 14
 * RadioButtons, two RadioGroups, three CheckBoxes, five LinearLayouts, six TextViews and one
 * ImageView. inflate builds the tree and passes it to bind, which resolves the 31 ids one after
 * another in declaration order and throws on the first that is missing. A returned binding
 * therefore has every field set, and since the fields are final they refer to the same views for
 * the binding's lifetime. Nothing here links the radio buttons to the groups; any such grouping
 * comes from the view hierarchy, not from this class.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/**
 * Binding for activity_setting_lo_la: the coordinate-change settings (on/off, frequency, digit, up or down).
 */
public final class ActivitySettingLoLaBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * cb11 to cb23 are six RadioButtons held one by one, so checked state is read or set per button
   * or through a RadioGroup.
   */
  @NonNull
  public final RadioButton cb11;
  @NonNull
  public final RadioButton cb12;
  @NonNull
  public final RadioButton cb13;
  @NonNull
  public final RadioButton cb21;
  @NonNull
  public final RadioButton cb22;
  @NonNull
  public final RadioButton cb23;
  /**
   * Ids ending in _la and _lo become the La and Lo suffixes, so cb31_la and cb31_lo are distinct
   * fields and distinct required ids.
   */
  @NonNull
  public final RadioButton cb31La;
  @NonNull
  public final RadioButton cb32La;
  @NonNull
  public final RadioButton cb33La;
  @NonNull
  public final RadioButton cb34La;
  @NonNull
  public final RadioButton cb31Lo;
  @NonNull
  public final RadioButton cb32Lo;
  @NonNull
  public final RadioButton cb33Lo;
  @NonNull
  public final RadioButton cb34Lo;
  /**
   * These are CheckBoxes, which a RadioGroup does not make mutually exclusive, so each keeps its
   * own checked state.
   */
  @NonNull
  public final CheckBox cbSwitch;
  @NonNull
  public final CheckBox cbSwitch1;
  @NonNull
  public final CheckBox cbSwitch2;
  @NonNull
  public final ImageView icLola;
  @NonNull
  public final LinearLayout layout2;
  @NonNull
  public final LinearLayout layout3;
  @NonNull
  public final LinearLayout layout4;
  @NonNull
  public final LinearLayout layoutModel;
  @NonNull
  public final LinearLayout llBack;
  /**
   * The four model* views are plain TextViews; any behaviour on them must be attached by the
   * caller, as nothing here registers listeners.
   */
  @NonNull
  public final TextView modelLaAdd;
  @NonNull
  public final TextView modelLaMinus;
  @NonNull
  public final TextView modelLoAdd;
  @NonNull
  public final TextView modelLoMinus;
  /**
   * RadioGroup.getCheckedRadioButtonId returns the R.id of the checked child, or -1 when none is
   * checked.
   */
  @NonNull
  public final RadioGroup radioGroup1;
  @NonNull
  public final RadioGroup radioGroup2;
  @NonNull
  public final TextView tvLola;
  @NonNull
  public final TextView tvSave;

  /**
   * The argument list in bind must follow this parameter order; with 32 arguments in runs of the
   * same type, swapping two RadioButtons still compiles but binds the wrong views.
   */
  private ActivitySettingLoLaBinding(@NonNull LinearLayout rootView, @NonNull RadioButton cb11, @NonNull RadioButton cb12, @NonNull RadioButton cb13, @NonNull RadioButton cb21, @NonNull RadioButton cb22, @NonNull RadioButton cb23, @NonNull RadioButton cb31La, @NonNull RadioButton cb32La, @NonNull RadioButton cb33La, @NonNull RadioButton cb34La, @NonNull RadioButton cb31Lo, @NonNull RadioButton cb32Lo, @NonNull RadioButton cb33Lo, @NonNull RadioButton cb34Lo, @NonNull CheckBox cbSwitch, @NonNull CheckBox cbSwitch1, @NonNull CheckBox cbSwitch2, @NonNull ImageView icLola, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4, @NonNull LinearLayout layoutModel, @NonNull LinearLayout llBack, @NonNull TextView modelLaAdd, @NonNull TextView modelLaMinus, @NonNull TextView modelLoAdd, @NonNull TextView modelLoMinus, @NonNull RadioGroup radioGroup1, @NonNull RadioGroup radioGroup2, @NonNull TextView tvLola, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cb11 = cb11;
    this.cb12 = cb12;
    this.cb13 = cb13;
    this.cb21 = cb21;
    this.cb22 = cb22;
    this.cb23 = cb23;
    this.cb31La = cb31La;
    this.cb32La = cb32La;
    this.cb33La = cb33La;
    this.cb34La = cb34La;
    this.cb31Lo = cb31Lo;
    this.cb32Lo = cb32Lo;
    this.cb33Lo = cb33Lo;
    this.cb34Lo = cb34Lo;
    this.cbSwitch = cbSwitch;
    this.cbSwitch1 = cbSwitch1;
    this.cbSwitch2 = cbSwitch2;
    this.icLola = icLola;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutModel = layoutModel;
    this.llBack = llBack;
    this.modelLaAdd = modelLaAdd;
    this.modelLaMinus = modelLaMinus;
    this.modelLoAdd = modelLoAdd;
    this.modelLoMinus = modelLoMinus;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.tvLola = tvLola;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root, so its root-level layout
   * attributes are not applied until the caller attaches it.
   */
  @NonNull
  public static ActivitySettingLoLaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLoLaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so it can supply the root's LayoutParams while the inflater's attach
    // flag stays false; attaching happens via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_lo_la, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLoLaBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the 31 lookups, so a break leaves it naming exactly the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.cb11;
      RadioButton cb11 = rootView.findViewById(id);
      if (cb11 == null) {
        break missingId;
      }
      id = R.id.cb12;
      RadioButton cb12 = rootView.findViewById(id);
      if (cb12 == null) {
        break missingId;
      }
      id = R.id.cb13;
      RadioButton cb13 = rootView.findViewById(id);
      if (cb13 == null) {
        break missingId;
      }
      id = R.id.cb21;
      RadioButton cb21 = rootView.findViewById(id);
      if (cb21 == null) {
        break missingId;
      }
      id = R.id.cb22;
      RadioButton cb22 = rootView.findViewById(id);
      if (cb22 == null) {
        break missingId;
      }
      id = R.id.cb23;
      RadioButton cb23 = rootView.findViewById(id);
      if (cb23 == null) {
        break missingId;
      }
      // The _la ids are checked before the _lo ids, so with both sets absent the error names
      // cb31_la.
      id = R.id.cb31_la;
      RadioButton cb31La = rootView.findViewById(id);
      if (cb31La == null) {
        break missingId;
      }
      id = R.id.cb32_la;
      RadioButton cb32La = rootView.findViewById(id);
      if (cb32La == null) {
        break missingId;
      }
      id = R.id.cb33_la;
      RadioButton cb33La = rootView.findViewById(id);
      if (cb33La == null) {
        break missingId;
      }
      id = R.id.cb34_la;
      RadioButton cb34La = rootView.findViewById(id);
      if (cb34La == null) {
        break missingId;
      }
      id = R.id.cb31_lo;
      RadioButton cb31Lo = rootView.findViewById(id);
      if (cb31Lo == null) {
        break missingId;
      }
      id = R.id.cb32_lo;
      RadioButton cb32Lo = rootView.findViewById(id);
      if (cb32Lo == null) {
        break missingId;
      }
      id = R.id.cb33_lo;
      RadioButton cb33Lo = rootView.findViewById(id);
      if (cb33Lo == null) {
        break missingId;
      }
      id = R.id.cb34_lo;
      RadioButton cb34Lo = rootView.findViewById(id);
      if (cb34Lo == null) {
        break missingId;
      }
      // A view under cb_switch that is not a CheckBox fails the inferred cast with
      // ClassCastException instead of producing the missing-id error.
      id = R.id.cb_switch;
      CheckBox cbSwitch = rootView.findViewById(id);
      if (cbSwitch == null) {
        break missingId;
      }
      id = R.id.cb_switch1;
      CheckBox cbSwitch1 = rootView.findViewById(id);
      if (cbSwitch1 == null) {
        break missingId;
      }
      id = R.id.cb_switch2;
      CheckBox cbSwitch2 = rootView.findViewById(id);
      if (cbSwitch2 == null) {
        break missingId;
      }
      id = R.id.ic_lola;
      ImageView icLola = rootView.findViewById(id);
      if (icLola == null) {
        break missingId;
      }
      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }
      id = R.id.layout3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }
      id = R.id.layout4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }
      id = R.id.layout_model;
      LinearLayout layoutModel = rootView.findViewById(id);
      if (layoutModel == null) {
        break missingId;
      }
      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }
      id = R.id.model_la_add;
      TextView modelLaAdd = rootView.findViewById(id);
      if (modelLaAdd == null) {
        break missingId;
      }
      id = R.id.model_la_minus;
      TextView modelLaMinus = rootView.findViewById(id);
      if (modelLaMinus == null) {
        break missingId;
      }
      id = R.id.model_lo_add;
      TextView modelLoAdd = rootView.findViewById(id);
      if (modelLoAdd == null) {
        break missingId;
      }
      id = R.id.model_lo_minus;
      TextView modelLoMinus = rootView.findViewById(id);
      if (modelLoMinus == null) {
        break missingId;
      }
      // The groups are checked after all 14 buttons, so a layout lacking both a button and a group
      // reports the button.
      id = R.id.radio_group1;
      RadioGroup radioGroup1 = rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }
      id = R.id.radio_group2;
      RadioGroup radioGroup2 = rootView.findViewById(id);
      if (radioGroup2 == null) {
        break missingId;
      }
      id = R.id.tv_lola;
      TextView tvLola = rootView.findViewById(id);
      if (tvLola == null) {
        break missingId;
      }
      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }
      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after all 31 lookups pass.
      return new ActivitySettingLoLaBinding((LinearLayout) rootView, cb11, cb12, cb13, cb21, cb22, cb23, cb31La, cb32La, cb33La, cb34La, cb31Lo, cb32Lo, cb33Lo, cb34Lo, cbSwitch, cbSwitch1, cbSwitch2, icLola, layout2, layout3, layout4, layoutModel, llBack, modelLaAdd, modelLaMinus, modelLoAdd, modelLoMinus, radioGroup1, radioGroup2, tvLola, tvSave);
    }
    // getResourceName returns package:type/entry, so a missing tv_save gives a message ending in
    // id/tv_save; an id the resources do not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
