/*
 * Binds item_title_text rows to the value alone, styled white at 12.5 with all padding cleared.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

/**
 * 标题值普通适配器
 */
class TitleValuePlainAdapter(list: ArrayList<TitleTextInfo>) :
    c_2<TitleTextInfo, e_2>(
        R.layout.item_title_text,
        list
    ) {

    @SuppressLint("ResourceAsColor")
    override fun B(holder: e_2, item: TitleTextInfo?) {
        holder.Z(R.id.title, true)
        val value = holder.Q<TextView>(R.id.value)
        WatermarkUtils2.styleTextColorSize(12.5F, "#FFFFFF", value)
        holder.itemView.setPadding(0, 0, 0, 0)
        // A null item throws NullPointerException here, after the value view has already been
        // styled.
        value.text = item!!.value
    }
}
