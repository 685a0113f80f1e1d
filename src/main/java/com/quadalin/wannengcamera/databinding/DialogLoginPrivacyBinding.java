/*
 * Holds typed references to the three TextViews of the dialog_login_privacy layout under a
 * LinearLayout root. inflate creates the tree from the layout and forwards its root to bind. bind
 * finds the three views by id and either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

/**
 * Instances only come from bind, because the constructor is private. Every field is therefore
 * non-null once a binding exists.
 */
public final class DialogLoginPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginPrivacyAgree;

  @NonNull
  public final TextView loginPrivacyContent;

  @NonNull
  public final TextView loginPrivacyDisagree;

  private DialogLoginPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginPrivacyAgree, @NonNull TextView loginPrivacyContent,
      @NonNull TextView loginPrivacyDisagree) {
    this.rootView = rootView;
    this.loginPrivacyAgree = loginPrivacyAgree;
    this.loginPrivacyContent = loginPrivacyContent;
    this.loginPrivacyDisagree = loginPrivacyDisagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root must be added to a view tree by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes inflate return the layout root, which bind expects. The
    // optional parent only lends layout parameters.
    View root = inflater.inflate(R.layout.dialog_login_privacy, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPrivacyBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.login_privacy_agree;
      // The three lookups run in written order, and the first null ends the block before any later
      // lookup.
      TextView loginPrivacyAgree = (TextView) rootView.findViewById(id);
      if (loginPrivacyAgree == null) {
        break missingId;
      }

      id = R.id.login_privacy_content;
      TextView loginPrivacyContent = (TextView) rootView.findViewById(id);
      if (loginPrivacyContent == null) {
        break missingId;
      }

      id = R.id.login_privacy_disagree;
      TextView loginPrivacyDisagree = (TextView) rootView.findViewById(id);
      if (loginPrivacyDisagree == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogLoginPrivacyBinding((LinearLayout) rootView, loginPrivacyAgree,
          loginPrivacyContent, loginPrivacyDisagree);
    }
    // The resource name, not the bare integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
