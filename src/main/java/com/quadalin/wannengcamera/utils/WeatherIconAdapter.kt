/*
 * Binds item_model_39 rows: an icon is chosen from the item's title, and the item's value is shown
 * in the view with id title. That value is styled with applyFont(13, ...) and applyShadowSoft.
 */
package com.quadalin.wannengcamera.utils

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

/**
 * 天气图标适配器
 * 根据title动态显示对应图标
 */
class WeatherIconAdapter(list:ArrayList<TitleTextInfo>) : c_2<TitleTextInfo,e_2>(R.layout.item_model_39,list){
    override fun B(holder: e_2, item: TitleTextInfo?) {
        // A null item returns before any view is touched.
        item ?: return
        val imgView = holder.Q<ImageView>(R.id.img)
        val valueView = holder.Q<TextView>(R.id.title)
        // Only 地点, 经纬度 and 天气 map to icons. Any other title, for example 温度, yields 0, which names
        // no mipmap resource.
        val iconRes = when (item.title) {
            "地点" -> R.mipmap.ico_address
            "经纬度" -> R.mipmap.ico_situation
            "天气" -> R.mipmap.ico_weather
            else -> 0
        }
        imgView.setImageResource(iconRes)
        valueView.text = item.value
        // 应用样式到值文本
        WatermarkUtils2.applyFont(
            13,
            valueView
        )
        WatermarkUtils2.applyShadowSoft(valueView)
    }
}
