/*
 * Binds the item_your_brand layout, whose root is a ConstraintLayout holding two ImageViews and a
 * RelativeLayout. inflate builds the view tree and hands the root to bind. bind looks up each
 * child by ID in order and returns a binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first ID it failed to find.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ItemYourBrandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivView;

    @NonNull
    public final RelativeLayout rv;

    /**
     * Private so each instance passes through bind's presence checks.
     */
    private ItemYourBrandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
            @NonNull ImageView ivView, @NonNull RelativeLayout rv) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivView = ivView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemYourBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYourBrandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attachment is left to the explicit addView,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_your_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYourBrandBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error path knows which ID failed.
        int id;
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_view;
            ImageView ivView = (ImageView) rootView.findViewById(id);
            if (ivView == null) {
                break missingId;
            }

            // Looked up as a RelativeLayout; a different widget type under this ID throws
            // ClassCastException rather than the missing-view error.
            id = R.id.rv;
            RelativeLayout rv = (RelativeLayout) rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root is cast to ConstraintLayout
            // here.
            return new ItemYourBrandBinding((ConstraintLayout) rootView, ivDelete, ivView, rv);
        }
        // The resource name replaces the bare number in the message, so the failing view can be
        // identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
