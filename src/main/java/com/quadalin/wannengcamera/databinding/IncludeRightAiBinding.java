/*
 * Binds include_right_ai, a LinearLayout root with a nested LinearLayout and a TextView, to typed
 * final fields. inflate produces the view tree, and bind looks up both ids in order before
 * building the binding. The binding is created only when both views are present, so neither field
 * is null.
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

/** Holds direct references to the views of include_right_ai (the feedback link of the corner watermark screen). */
public final class IncludeRightAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with findViewById on the root, which searches the root and all of its descendants.
   */
  @NonNull
  public final LinearLayout mLinearFeedback;

  @NonNull
  public final TextView mTvFeedback;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which run the presence
   * checks first.
   */
  private IncludeRightAiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLinearFeedback, @NonNull TextView mTvFeedback) {
    this.rootView = rootView;
    this.mLinearFeedback = mLinearFeedback;
    this.mTvFeedback = mTvFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRightAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRightAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent set to false so the returned view is this layout's root; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.include_right_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Lookups stop at the first missing id, which the error names. */
  @NonNull
  public static IncludeRightAiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_linear_feedback;
      LinearLayout mLinearFeedback = rootView.findViewById(id);
      if (mLinearFeedback == null) {
        break missingId;
      }

      id = R.id.m_tv_feedback;
      TextView mTvFeedback = rootView.findViewById(id);
      if (mTvFeedback == null) {
        break missingId;
      }

      // The root cast is not checked at compile time; it relies on the layout's top element being
      // a LinearLayout.
      return new IncludeRightAiBinding((LinearLayout) rootView, mLinearFeedback, mTvFeedback);
    }
    // If m_tv_feedback is missing, id still holds its value after the break, so the message reads
    // Missing required view with ID: com.quadalin.wannengcamera:id/m_tv_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
