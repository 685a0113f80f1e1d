/*
 * Fills one row of an address list: the place name, a line joining distance and address, and a
 * blue name colour for the chosen row or a dark one otherwise.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.b.a.e_2;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.info.MapAddressInfo;
import com.quadalin.wannengcamera.utils.WatermarkUtils;

import org.jetbrains.annotations.NotNull;

public class MapAddressHolder extends e_2 {
    public MapAddressHolder(@NotNull View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindAddress(MapAddressInfo info, boolean choose) {
        TextView textView = ((TextView) itemView.findViewById(R.id.text));
        textView.setText(info.getName());
        TextView textView2 = ((TextView) itemView.findViewById(R.id.text2));
        String dis = info.getDistance() + "米";
        // A distance of zero or less falls back to text that WatermarkUtils builds from la and lo.
        // A distance of 350 gives "350米", followed by "·" and the address.
        String distance = info.getDistance() <= 0 ? WatermarkUtils.Companion.getDistanceText(info.getLa(), info.getLo()) : dis;
        textView2.setText(distance + "·" + info.getAddress());
        if (choose) {
            textView.setTextColor(Color.parseColor("#3DACFD"));
        } else {
            textView.setTextColor(Color.parseColor("#1B1B1B"));
        }
    }
}
