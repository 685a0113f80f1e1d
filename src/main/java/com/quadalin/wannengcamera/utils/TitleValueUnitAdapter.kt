/*
 * Binds item_title_text_3 rows of title, value and unit; the unit view gets no text here, only
 * styling. All three views receive applyFont(13, ...), then white at 12 through
 * styleTextColorSize, then applyShadowSoft, in that order on every bind.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

/**
 * "标题,值,单位"
 */
class TitleValueUnitAdapter(list: ArrayList<TitleTextInfo>) :
    c_2<TitleTextInfo, e_2>(
        R.layout.item_title_text_3,
        list
    ) {

    @SuppressLint("ResourceAsColor")
    override fun B(holder: e_2, item: TitleTextInfo?) {
        val title = holder.Q<TextView>(R.id.title)
        val value = holder.Q<TextView>(R.id.value)
        val unit = holder.Q<TextView>(R.id.unit)

        title.text = item?.title
        // A null item throws NullPointerException here, after the title has already been set to
        // null.
        value.text = item!!.value

        WatermarkUtils2.applyFont(
            13,
            value,
            unit,
            title
        )
        WatermarkUtils2.styleTextColorSize(
            12F,
            "#FFFFFF",
            value,
            title,
            unit
        )
        WatermarkUtils2.applyShadowSoft(title, unit, value)
    }
}
