package com.quadalin.wannengcamera.sensitometry;

import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.SuggestionCity;
import com.chad.library.b.a.e_2;
import com.quadalin.wannengcamera.R;

import org.jetbrains.annotations.NotNull;

public class CityHolder extends e_2 {

    public CityHolder(@NotNull View itemView) {
        super(itemView);
    }

    /**
     * city must not be null. The label text comes from its getCityName() accessor.
     */
    public void bindCity(SuggestionCity city) {
        ((TextView) itemView.findViewById(R.id.tv_city)).setText(city.getCityName());
    }
}
