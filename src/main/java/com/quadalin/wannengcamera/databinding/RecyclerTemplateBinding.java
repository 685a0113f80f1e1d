/*
 * Holds typed references to the recycler_template layout's RelativeLayout root and three children:
 * two images and an inner RelativeLayout. inflate builds the tree and passes it to bind, which
 * looks each child up by id and fails on the first one missing; the resulting fields are final and
 * stay fixed for the binding's life.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class RecyclerTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTemplate;

  @NonNull
  public final ImageView imgTemplateVip;

  @NonNull
  public final RelativeLayout rlTemplate;

  private RecyclerTemplateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTemplate,
      @NonNull ImageView imgTemplateVip, @NonNull RelativeLayout rlTemplate) {
    this.rootView = rootView;
    this.imgTemplate = imgTemplate;
    this.imgTemplateVip = imgTemplateVip;
    this.rlTemplate = rlTemplate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the root is added to parent by
    // hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_template;
      ImageView imgTemplate = rootView.findViewById(id);
      if (imgTemplate == null) {
        break missingId;
      }

      id = R.id.img_template_vip;
      ImageView imgTemplateVip = rootView.findViewById(id);
      if (imgTemplateVip == null) {
        break missingId;
      }

      id = R.id.rl_template;
      RelativeLayout rlTemplate = rootView.findViewById(id);
      if (rlTemplate == null) {
        break missingId;
      }

      // The root itself is never looked up; it is cast to RelativeLayout here, which throws
      // ClassCastException if it is some other type.
      return new RecyclerTemplateBinding((RelativeLayout) rootView, imgTemplate, imgTemplateVip,
          rlTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
