/*
 * Binds item_title_text rows with the title and value both drawn in #28478E at size 11 through
 * WatermarkUtils2.styleTextColorSize, plus 3 dp of vertical padding.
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
 * 标题值样式适配器
 */
class TitleValueStyledAdapter(list: ArrayList<TitleTextInfo>) :
    c_2<TitleTextInfo, e_2>(
        R.layout.item_title_text,
        list
    ) {

    @SuppressLint("ResourceAsColor")
    override fun B(holder: e_2, item: TitleTextInfo?) {
        // The !! throws NullPointerException on a null item before any view is touched.
        holder.t0(R.id.title, item!!.title)
            .t0(R.id.value, item.value)

        val value = holder.Q<TextView>(R.id.value)
        val title = holder.Q<TextView>(R.id.title)
        WatermarkUtils2.styleTextColorSize(11f, "#28478E", title, value)

        val dp3 = SizeUtils.dp2px(3F)
        // At density 3.0 this is 9 px, since 3 × 3 + 0.5 is truncated to 9.
        holder.itemView.setPadding(0, dp3, 0, dp3)
    }
}
