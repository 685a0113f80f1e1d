/*
 * Binds item_line_text_62 rows in which a LineTextView17 title and a TextView value are both drawn
 * at size 11 in the opaque color #273456. The title also gets setNumberSize(4), and the value is
 * styled through WatermarkUtils2.styleTextColorSize. Only ?. is used, so a null item passes null
 * texts on instead of throwing.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.weight.LineTextView17

/**
 * 标题和值的行适配器
 */
class LineTextValueAdapter(list: ArrayList<TitleTextInfo>) :
    c_2<TitleTextInfo, e_2>(
        R.layout.item_line_text_62,
        list
    ) {

    @SuppressLint("ResourceAsColor")
    override fun B(holder: e_2, item: TitleTextInfo?) {
        val title = holder.Q<LineTextView17>(R.id.item_title_62)
        val value = holder.Q<TextView>(R.id.item_value_62)
        title.setTextSizeDp(11)
        title.setTextColor(Color.parseColor("#273456"))
        title.setNumberSize(4)
        title.setDisplayText(item?.title)
        value.text = item?.value
        WatermarkUtils2.styleTextColorSize(11f,"#273456",value)
    }
}
