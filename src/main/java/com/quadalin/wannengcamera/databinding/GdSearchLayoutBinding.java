/*
 * Binds the search screen layout: a text input, a result list, an empty-state text and three
 * include_title views (a back image, a RelativeLayout group and a bold text). inflate builds the
 * tree from the layout resource and delegates to bind. bind finds each child by id in a fixed
 * order and throws on the first one it cannot find. Only when all six are found does it build the
 * binding around the LinearLayout root. The include_title views are looked up directly in this
 * tree rather than through a nested binding.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.utils.toolbox.weight.BoldTextView;

public final class GdSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final AppCompatImageView includeTitleBack;

  @NonNull
  public final RelativeLayout includeTitleGroup;

  @NonNull
  public final BoldTextView includeTitleText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatEditText searchEdited;

  /**
   * Private so that every instance comes from bind, which guarantees all six fields are non-null.
   */
  private GdSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull AppCompatImageView includeTitleBack, @NonNull RelativeLayout includeTitleGroup,
      @NonNull BoldTextView includeTitleText, @NonNull RecyclerView recycler,
      @NonNull AppCompatEditText searchEdited) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.includeTitleBack = includeTitleBack;
    this.includeTitleGroup = includeTitleGroup;
    this.includeTitleText = includeTitleText;
    this.recycler = recycler;
    this.searchEdited = searchEdited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.gd_search_layout, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdSearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several views are missing; only the first
    // gap found is named.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.include_title_back;
      AppCompatImageView includeTitleBack = rootView.findViewById(id);
      if (includeTitleBack == null) {
        break missingId;
      }

      id = R.id.include_title_group;
      RelativeLayout includeTitleGroup = rootView.findViewById(id);
      if (includeTitleGroup == null) {
        break missingId;
      }

      id = R.id.include_title_text;
      // findViewById is generic, so a view with this id whose type is not BoldTextView would throw
      // ClassCastException on assignment rather than yield null.
      BoldTextView includeTitleText = rootView.findViewById(id);
      if (includeTitleText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_edited;
      AppCompatEditText searchEdited = rootView.findViewById(id);
      if (searchEdited == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException here.
      return new GdSearchLayoutBinding((LinearLayout) rootView, emptyView, includeTitleBack,
          includeTitleGroup, includeTitleText, recycler, searchEdited);
    }
    // id still holds the failed lookup's value; getResourceName turns it into the
    // package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
