/*
 * Shows each item's title in white at size 14 with a shadow in color_8C8D8E. Titles beginning with
 * 天气 are also passed to IconHelper.applySpan with weather icon 0 and the positions 3 and 4.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

class WeatherModelAdapter(data: ArrayList<TitleTextInfo>) :c_2<TitleTextInfo,e_2>(R.layout.item_model_23,data){
    @SuppressLint("ResourceAsColor")
    override fun B(helper: e_2, info: TitleTextInfo?) {
        val title = helper.Q<TextView>(R.id.title)

        FontProvider.styleTextColorSize(14f,"#FFFFFF",title)
        FontProvider.setShadowWithResColor(5f,0f, 1f, R.color.color_8C8D8E,title)

        // The item must be non-null. applySpan runs only after the plain text has been set.
        title.text = info!!.title
        if (info.title.startsWith("天气")){
            IconHelper.applySpan(title, info.title, 3, 4, FontProvider.getWeatherIcon(0))
        }
    }
}
