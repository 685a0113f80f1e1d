/*
 * Binds item_title_text rows that show only the value text, with 1.5 dp of vertical padding. When
 * the value contains 天, the template's doubleIdeographicSpace and 气, the top padding is removed.
 * IconHelper.insertIconWithTextSize then puts getWeatherIcon(1) into the value at text size 14.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

/**
 * 标题值高亮适配器
 */
class TitleValueHighlightAdapter(list: ArrayList<TitleTextInfo>) :
    c_2<TitleTextInfo, e_2>(
        R.layout.item_title_text,
        list
    ) {

    @SuppressLint("ResourceAsColor")
    override fun B(holder: e_2, item: TitleTextInfo?) {
        holder.Z(R.id.title, true)
        val value = holder.Q<TextView>(R.id.value)
        val dp3 = SizeUtils.dp2px(1.5F)
        holder.itemView.setPadding(0, dp3, 0, dp3)
        value.text = item?.value
        // A null item or value throws NullPointerException here, after value.text has already been
        // set.
        val data = item?.value!!
        // 检查是否包含天气字样
        val weatherText = "天${WatermarkTemplates.doubleIdeographicSpace}气"
        if (data.contains(weatherText)) {
            holder.itemView.setPadding(0, 0, 0, dp3)
            IconHelper.insertIconWithTextSize(
                tv = value,
                fullText = data,
                textSize = 14f,
                iconHeightDp = 5,
                iconMarginDp = 6, WatermarkUtils2.getWeatherIcon(1)
            )
        }
    }
}
