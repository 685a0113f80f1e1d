/*
 * Binds the item_weather_list layout, a LinearLayout root holding one required TextView. inflate
 * creates the tree, and bind checks for the select_text child before building the binding,
 * throwing if it is absent.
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

public final class ItemWeatherListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView selectText;

    /**
     * Private, so instances come only from bind with a non-null selectText.
     */
    private ItemWeatherListBinding(@NonNull LinearLayout rootView, @NonNull TextView selectText) {
        this.rootView = rootView;
        this.selectText = selectText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeatherListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeatherListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so addView below controls attachment; a null parent with attachToParent
        // true fails there.
        View root = inflater.inflate(R.layout.item_weather_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeatherListBinding bind(@NonNull View rootView) {
        // With only one required child, the lookup needs no labelled block or ID variable; the
        // constant ID is used directly in the error path.
        TextView selectText = (TextView) rootView.findViewById(R.id.select_text);
        if (selectText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.select_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast happens after the child check, so a wrong root type throws
        // ClassCastException here.
        return new ItemWeatherListBinding((LinearLayout) rootView, selectText);
    }
}
