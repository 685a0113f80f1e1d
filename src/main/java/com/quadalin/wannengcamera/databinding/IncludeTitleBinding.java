/*
 * Binds an include_title tree that already exists: this class has no inflate methods, so callers
 * pass a view that was inflated elsewhere. bind resolves the back image, takes the root itself as
 * the group, then resolves the bold title text. Any missing child ends in a NullPointerException
 * that carries the resource name.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.quadalin.wannengcamera.R;
import com.utils.toolbox.weight.BoldTextView;

/**
 * Binding for include_title: the title bar (back arrow, bold title) whose root is includeTitleGroup.
 */
public final class IncludeTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final AppCompatImageView includeTitleBack;
  @NonNull
  public final RelativeLayout includeTitleGroup;
  @NonNull
  public final BoldTextView includeTitleText;

  private IncludeTitleBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView includeTitleBack,
      @NonNull RelativeLayout includeTitleGroup, @NonNull BoldTextView includeTitleText) {
    this.rootView = rootView;
    this.includeTitleBack = includeTitleBack;
    this.includeTitleGroup = includeTitleGroup;
    this.includeTitleText = includeTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title_back;
      // findViewById is generic, so a view with this id but of another class would throw
      // ClassCastException on this assignment.
      AppCompatImageView includeTitleBack = rootView.findViewById(id);
      if (includeTitleBack == null) {
        break missingId;
      }
      // The root is the group: an include's android:id replaces the root's own id.
      RelativeLayout includeTitleGroup = (RelativeLayout) rootView;
      id = R.id.include_title_text;
      BoldTextView includeTitleText = rootView.findViewById(id);
      if (includeTitleText == null) {
        break missingId;
      }
      // rootView and includeTitleGroup are the same object, so a change made through one is seen
      // through the other.
      return new IncludeTitleBinding((RelativeLayout) rootView, includeTitleBack, includeTitleGroup, includeTitleText);
    }
    // Each break leaves id unchanged, so it names whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
