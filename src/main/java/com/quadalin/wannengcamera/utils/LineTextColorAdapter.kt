/*
 * Binds item_line_text_52 rows made of a LineTextView17 title, a symbol and a value, all drawn in
 * white. The title is sized with setTextSizeDp(11), while the value's textSize of 11 is in sp,
 * because the property maps to TextView.setTextSize. Only the item's title and value change from
 * row to row, and the styling is applied again on every bind.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.weight.LineTextView17

/**
 * 带颜色的多行文字
 */
class LineTextColorAdapter(list: ArrayList<TitleTextInfo>) :
    c_2<TitleTextInfo, e_2>(
        R.layout.item_line_text_52,
        list
    ) {

    @SuppressLint("ResourceAsColor")
    override fun B(holder: e_2, item: TitleTextInfo?) {
        val title: LineTextView17 = holder.Q(R.id.item_52_title)
        val symbol= holder.Q<TextView>(R.id.item_52_symbol)
        val value = holder.Q<TextView>(R.id.item_52_value)
        title.setNumberSize(4)
        title.setTextColor(Color.parseColor("#FFFFFF"))
        title.setTextSizeDp(11)
        title.setDisplayText(item?.title)
        value.text = item?.value
        value.textSize = 11f
        value.setTextColor(Color.parseColor("#FFFFFF"))
        symbol.setTextColor(Color.parseColor("#FFFFFF"))
        val dp1=SizeUtils.dp2px(1F)
        // dp2px multiplies by density and rounds, so at density 3.0 this gives 3 px of left and
        // bottom padding; top and right are set to zero.
        holder.itemView.setPadding(dp1,0,0,dp1)
    }
}
