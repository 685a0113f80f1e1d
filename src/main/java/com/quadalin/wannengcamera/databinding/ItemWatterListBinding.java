/*
 * Holds typed references to the eleven child views of the item_watter_list layout, whose root is a
 * LinearLayout. inflate creates the view tree from that layout and delegates to bind. bind looks
 * up every child by ID in a fixed order and builds the binding only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ItemWatterListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView listAddCheck;

    @NonNull
    public final CheckBox listCbBox;

    @NonNull
    public final TextView listContent;

    @NonNull
    public final LinearLayout listFontItemLL;

    @NonNull
    public final ImageView listIconImage;

    @NonNull
    public final ImageView listPoint;

    @NonNull
    public final ImageView listRecognize;

    @NonNull
    public final ImageView listSetImg;

    @NonNull
    public final ImageView listShading;

    @NonNull
    public final ImageView listShape;

    @NonNull
    public final TextView listTitle;

    /**
     * Private, so instances exist only through bind, which guarantees that no field is null.
     */
    private ItemWatterListBinding(@NonNull LinearLayout rootView, @NonNull ImageView listAddCheck,
            @NonNull CheckBox listCbBox, @NonNull TextView listContent,
            @NonNull LinearLayout listFontItemLL, @NonNull ImageView listIconImage,
            @NonNull ImageView listPoint, @NonNull ImageView listRecognize,
            @NonNull ImageView listSetImg, @NonNull ImageView listShading,
            @NonNull ImageView listShape, @NonNull TextView listTitle) {
        this.rootView = rootView;
        this.listAddCheck = listAddCheck;
        this.listCbBox = listCbBox;
        this.listContent = listContent;
        this.listFontItemLL = listFontItemLL;
        this.listIconImage = listIconImage;
        this.listPoint = listPoint;
        this.listRecognize = listRecognize;
        this.listSetImg = listSetImg;
        this.listShading = listShading;
        this.listShape = listShape;
        this.listTitle = listTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWatterListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps whatever layout params the inflater gives it without a
        // container, and the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatterListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here. Attaching is done by the explicit addView below, so a null
        // parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.item_watter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatterListBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so a break from any step leaves the missing view's ID for
        // the error message.
        int id;
        missingId: {
            id = R.id.list_add_check;
            ImageView listAddCheck = (ImageView) rootView.findViewById(id);
            if (listAddCheck == null) {
                break missingId;
            }

            id = R.id.list_cb_box;
            // Each cast must match the widget type declared in the layout. A different type throws
            // ClassCastException rather than the missing-view error.
            CheckBox listCbBox = (CheckBox) rootView.findViewById(id);
            if (listCbBox == null) {
                break missingId;
            }

            id = R.id.list_content;
            TextView listContent = (TextView) rootView.findViewById(id);
            if (listContent == null) {
                break missingId;
            }

            id = R.id.list_fontItemLL;
            LinearLayout listFontItemLL = (LinearLayout) rootView.findViewById(id);
            if (listFontItemLL == null) {
                break missingId;
            }

            id = R.id.list_icon_image;
            ImageView listIconImage = (ImageView) rootView.findViewById(id);
            if (listIconImage == null) {
                break missingId;
            }

            id = R.id.list_point;
            ImageView listPoint = (ImageView) rootView.findViewById(id);
            if (listPoint == null) {
                break missingId;
            }

            id = R.id.list_recognize;
            ImageView listRecognize = (ImageView) rootView.findViewById(id);
            if (listRecognize == null) {
                break missingId;
            }

            id = R.id.list_set_img;
            ImageView listSetImg = (ImageView) rootView.findViewById(id);
            if (listSetImg == null) {
                break missingId;
            }

            id = R.id.list_shading;
            ImageView listShading = (ImageView) rootView.findViewById(id);
            if (listShading == null) {
                break missingId;
            }

            id = R.id.list_shape;
            ImageView listShape = (ImageView) rootView.findViewById(id);
            if (listShape == null) {
                break missingId;
            }

            id = R.id.list_title;
            TextView listTitle = (TextView) rootView.findViewById(id);
            if (listTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all eleven lookups. A root of
            // another type is therefore detected only once every child was found.
            return new ItemWatterListBinding((LinearLayout) rootView, listAddCheck, listCbBox,
                    listContent, listFontItemLL, listIconImage, listPoint, listRecognize,
                    listSetImg, listShading, listShape, listTitle);
        }
        // getResourceName converts the stored numeric ID to its resource name so the message
        // identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
