package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;

/**
 * Binding for layout_personal, the personal card laid over a photo: linearBg1 holds the card, whose rows are linearBg2 to linearBg4.
 */
public final class LayoutPersonalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearBg1;

  @NonNull
  public final LinearLayout linearBg2;

  @NonNull
  public final LinearLayout linearBg3;

  @NonNull
  public final LinearLayout linearBg4;

  @NonNull
  public final ImageView personalIcon;

  @NonNull
  public final TextView personalModel;

  @NonNull
  public final TextView personalName;

  @NonNull
  public final TextView personalPhone;

  @NonNull
  public final TextView personalTeam;

  private LayoutPersonalBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearBg1, @NonNull LinearLayout linearBg2, @NonNull LinearLayout linearBg3, @NonNull LinearLayout linearBg4, @NonNull ImageView personalIcon, @NonNull TextView personalModel, @NonNull TextView personalName, @NonNull TextView personalPhone, @NonNull TextView personalTeam) {
    this.rootView = rootView;
    this.linearBg1 = linearBg1;
    this.linearBg2 = linearBg2;
    this.linearBg3 = linearBg3;
    this.linearBg4 = linearBg4;
    this.personalIcon = personalIcon;
    this.personalModel = personalModel;
    this.personalName = personalName;
    this.personalPhone = personalPhone;
    this.personalTeam = personalTeam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_bg1;
      LinearLayout linearBg1 = rootView.findViewById(id);
      if (linearBg1 == null) {
        break missingId;
      }

      id = R.id.linear_bg2;
      LinearLayout linearBg2 = rootView.findViewById(id);
      if (linearBg2 == null) {
        break missingId;
      }

      id = R.id.linear_bg3;
      LinearLayout linearBg3 = rootView.findViewById(id);
      if (linearBg3 == null) {
        break missingId;
      }

      id = R.id.linear_bg4;
      LinearLayout linearBg4 = rootView.findViewById(id);
      if (linearBg4 == null) {
        break missingId;
      }

      id = R.id.personal_icon;
      ImageView personalIcon = rootView.findViewById(id);
      if (personalIcon == null) {
        break missingId;
      }

      id = R.id.personal_model;
      TextView personalModel = rootView.findViewById(id);
      if (personalModel == null) {
        break missingId;
      }

      id = R.id.personal_name;
      TextView personalName = rootView.findViewById(id);
      if (personalName == null) {
        break missingId;
      }

      id = R.id.personal_phone;
      TextView personalPhone = rootView.findViewById(id);
      if (personalPhone == null) {
        break missingId;
      }

      id = R.id.personal_team;
      TextView personalTeam = rootView.findViewById(id);
      if (personalTeam == null) {
        break missingId;
      }

      return new LayoutPersonalBinding((FrameLayout) rootView, linearBg1, linearBg2, linearBg3, linearBg4, personalIcon, personalModel, personalName, personalPhone, personalTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
