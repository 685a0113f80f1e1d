/*
 * Holds typed references to the views of the item_watermark_template layout, so callers do not
 * repeat findViewById lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by ID, wraps the item_popup child in its own
 * ItemPopup2Binding, and stores everything in final fields. The root must be a ConstraintLayout.
 * If any listed child is absent, bind throws instead of returning a partial binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView;

public final class ItemWatermarkTemplateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the private root: bind casts the root view itself for this field rather than
     * looking it up by ID.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final LinearLayout collectLayout;

    @NonNull
    public final TextView editLayout;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Nested binding built by ItemPopup2Binding.bind over the item_popup child, so callers reach
     * the popup's own children through it.
     */
    @NonNull
    public final ItemPopup2Binding itemPopup;

    @NonNull
    public final AppCompatTextView itemWaterNumber;

    @NonNull
    public final RelativeLayout layoutEdit;

    @NonNull
    public final RelativeLayout layoutUp;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final RoundedImageView rivHead;

    @NonNull
    public final ConstraintLayout rlMain;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind after each view has been checked to be present.
     */
    private ItemWatermarkTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl, @NonNull LinearLayout collectLayout,
            @NonNull TextView editLayout, @NonNull AppCompatImageView imageView,
            @NonNull ItemPopup2Binding itemPopup, @NonNull AppCompatTextView itemWaterNumber,
            @NonNull RelativeLayout layoutEdit, @NonNull RelativeLayout layoutUp,
            @NonNull LinearLayout llFeedback, @NonNull RoundedImageView rivHead,
            @NonNull ConstraintLayout rlMain, @NonNull TextView tvMore, @NonNull TextView tvName,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cl = cl;
        this.collectLayout = collectLayout;
        this.editLayout = editLayout;
        this.imageView = imageView;
        this.itemPopup = itemPopup;
        this.itemWaterNumber = itemWaterNumber;
        this.layoutEdit = layoutEdit;
        this.layoutUp = layoutUp;
        this.llFeedback = llFeedback;
        this.rivHead = rivHead;
        this.rlMain = rlMain;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWatermarkTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatermarkTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build the root's
        // layout params from it without adding it. Adding is done explicitly below, so when
        // attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.item_watermark_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatermarkTemplateBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break out of the labelled block it still holds
        // the ID that was missing. Only the first missing ID in lookup order is reported, because
        // later lookups are skipped.
        int id;
        missingId: {
            // The root is cast before any child lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException before a missing child could be reported.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            id = R.id.collect_layout;
            LinearLayout collectLayout = (LinearLayout) rootView.findViewById(id);
            if (collectLayout == null) {
                break missingId;
            }

            id = R.id.edit_layout;
            TextView editLayout = (TextView) rootView.findViewById(id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.image_view;
            AppCompatImageView imageView = (AppCompatImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // Looked up as a plain View because callers get its binding type rather than a widget.
            // ItemPopup2Binding.bind then checks the popup's own children.
            id = R.id.item_popup;
            View itemPopup = rootView.findViewById(id);
            if (itemPopup == null) {
                break missingId;
            }
            ItemPopup2Binding binditemPopup = ItemPopup2Binding.bind(itemPopup);

            id = R.id.item_water_number;
            AppCompatTextView itemWaterNumber = (AppCompatTextView) rootView.findViewById(id);
            if (itemWaterNumber == null) {
                break missingId;
            }

            id = R.id.layout_edit;
            RelativeLayout layoutEdit = (RelativeLayout) rootView.findViewById(id);
            if (layoutEdit == null) {
                break missingId;
            }

            id = R.id.layout_up;
            RelativeLayout layoutUp = (RelativeLayout) rootView.findViewById(id);
            if (layoutUp == null) {
                break missingId;
            }

            id = R.id.ll_feedback;
            LinearLayout llFeedback = (LinearLayout) rootView.findViewById(id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.riv_head;
            RoundedImageView rivHead = (RoundedImageView) rootView.findViewById(id);
            if (rivHead == null) {
                break missingId;
            }

            id = R.id.rl_main;
            ConstraintLayout rlMain = (ConstraintLayout) rootView.findViewById(id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = (TextView) rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The root is passed twice, once as
            // rootView and once as cl.
            return new ItemWatermarkTemplateBinding((ConstraintLayout) rootView, cl, collectLayout,
                    editLayout, imageView, binditemPopup, itemWaterNumber, layoutEdit, layoutUp,
                    llFeedback, rivHead, rlMain, tvMore, tvName, tvTime, tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name, so the exception message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
