/*
 * Binds the item_weather_icon layout: a LinearLayout root with two ImageViews and one TextView
 * found by ID. inflate creates the tree and passes the root to bind. bind returns a binding only
 * when all three children are present, and otherwise throws a NullPointerException naming the
 * first absent one.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;

public final class ItemWeatherIconBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView selectIv;

    @NonNull
    public final TextView selectTv;

    /**
     * Private; only bind creates instances, after checking each view.
     */
    private ItemWeatherIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull ImageView selectIv, @NonNull TextView selectTv) {
        this.rootView = rootView;
        this.icon = icon;
        this.selectIv = selectIv;
        this.selectTv = selectTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeatherIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeatherIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_weather_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeatherIconBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so a break reports the right ID.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.selectIv;
            ImageView selectIv = (ImageView) rootView.findViewById(id);
            if (selectIv == null) {
                break missingId;
            }

            id = R.id.selectTv;
            TextView selectTv = (TextView) rootView.findViewById(id);
            if (selectTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three lookups succeed.
            return new ItemWeatherIconBinding((LinearLayout) rootView, icon, selectIv, selectTv);
        }
        // Converts the numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
