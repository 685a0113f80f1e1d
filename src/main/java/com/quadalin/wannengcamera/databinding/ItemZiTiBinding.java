/*
 * Binds the item_zi_ti layout: a RelativeLayout root with two AppCompatImageViews, a SectorView
 * and a TextView. inflate builds the tree from that layout and passes it to bind. bind resolves
 * each child by ID in a fixed order and constructs the binding only when all four are present. If
 * one is missing, it throws a NullPointerException carrying that view's resource name.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.weight.SectorView;

public final class ItemZiTiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imVipTip;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Typed as the app's SectorView, so the lookup cast succeeds only if the layout declares that
     * class under sv_loding.
     */
    @NonNull
    public final SectorView svLoding;

    @NonNull
    public final TextView text;

    /**
     * Private; bind is the only creator and has already ensured that no argument is null.
     */
    private ItemZiTiBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imVipTip,
            @NonNull AppCompatImageView imageView, @NonNull SectorView svLoding,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.imVipTip = imVipTip;
        this.imageView = imageView;
        this.svLoding = svLoding;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZiTiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZiTiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params from it;
        // addView then attaches only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_zi_ti, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZiTiBinding bind(@NonNull View rootView) {
        // Holds the ID under lookup, so breaking out of the block carries the failing ID to the
        // error message.
        int id;
        missingId: {
            id = R.id.im_vip_tip;
            AppCompatImageView imVipTip = (AppCompatImageView) rootView.findViewById(id);
            if (imVipTip == null) {
                break missingId;
            }

            id = R.id.image_view;
            AppCompatImageView imageView = (AppCompatImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The cast must match the layout's declared class, or a ClassCastException is thrown
            // instead of the missing-view error.
            id = R.id.sv_loding;
            SectorView svLoding = (SectorView) rootView.findViewById(id);
            if (svLoding == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root is cast to RelativeLayout only
            // at this point.
            return new ItemZiTiBinding((RelativeLayout) rootView, imVipTip, imageView, svLoding,
                    text);
        }
        // Only the first missing ID in lookup order is named, since later lookups never run after
        // the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
