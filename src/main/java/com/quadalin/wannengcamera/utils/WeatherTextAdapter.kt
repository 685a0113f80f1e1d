/*
 * Binds item_title_text rows to the value text in white at 13.5, with vertical padding from
 * DisplayUtils.dp2px for 1.5 dp. Values containing 天气 get getWeatherIcon(0) inserted by
 * IconHelper.insertIcon, at an icon height of 3 dp and a margin of 4 dp.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.utils.toolbox.DisplayUtils

/**
 * 天气文本适配器
 */
class WeatherTextAdapter(list: ArrayList<TitleTextInfo>) : c_2<TitleTextInfo, e_2>(R.layout.item_title_text,list) {

    @SuppressLint("ResourceAsColor")
    override fun B(holder: e_2, item: TitleTextInfo?) {

        holder.Z(R.id.title, true)
        val value = holder.Q<TextView>(R.id.value)
        WatermarkUtils2.styleTextColorSize(13.5F, "#FFFFFF", value)
        val dp3 = DisplayUtils.dp2px(K, 1.5F)
        holder.itemView.setPadding(0, dp3, 0, dp3)
        // The !! throws NullPointerException on a null item, after the styling and padding have
        // already been applied.
        value.text = item!!.value
        if (item.value.contains("天气")) {
            IconHelper.insertIcon(
                tv = value,
                fullText = item.value,
                iconHeightDp = 3,
                iconMarginDp = 4, WatermarkUtils2.getWeatherIcon(0)
            )
        }
    }
}
