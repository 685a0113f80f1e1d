/*
 * Binds item_title_text rows to the value text alone, with all padding cleared. The text size of
 * 12 is in sp, through TextView.setTextSize, and a null item leaves the value text null.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

/**
 * 只显示值的小字号适配器
 */
class TitleValueSmallAdapter(list: ArrayList<TitleTextInfo>) :
    c_2<TitleTextInfo, e_2>(R.layout.item_title_text, list) {
    
    @SuppressLint("ResourceAsColor")
    override fun B(holder: e_2, data: TitleTextInfo?) {
        holder.Z(R.id.title, true)
        val tv: TextView = holder.Q(R.id.value)
        holder.itemView.setPadding(0, 0, 0, 0)
        tv.text = data?.value
        tv.textSize = 12F
    }
}
