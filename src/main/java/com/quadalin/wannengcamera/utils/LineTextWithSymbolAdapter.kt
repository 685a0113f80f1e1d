/*
 * Binds item_line_text_4 rows with a LineTextView title, a value and a symbol, plus 2.5 dp of
 * bottom padding. The phone and tit TextViews from the constructor go to
 * WatermarkUtils2.applyFont(13, ...) alongside each row's views, so each bind restyles them too.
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
import com.quadalin.wannengcamera.weight.LineTextView

/**
 * 带符号的行适配器
 */
class LineTextWithSymbolAdapter(
    list: ArrayList<TitleTextInfo>,
    private val phone: TextView,
    private val tit: TextView
) :
    c_2<TitleTextInfo, e_2>(
        R.layout.item_line_text_4,
        list
    ) {

    @SuppressLint("ResourceAsColor")
    override fun B(holder: e_2, item: TitleTextInfo?) {
        val title = holder.Q<LineTextView>(R.id.title)
        val value = holder.Q<TextView>(R.id.value)
        val symbol = holder.Q<TextView>(R.id.symbol)
        // 2.5 dp becomes 5 px at density 2.0 (5 + 0.5, truncated) and 8 px at density 3.0.
        holder.itemView.setPadding(0, 0, 0, SizeUtils.dp2px(2.5F))

        title.setTextSizeDp(12)
        title.setTextColor(Color.WHITE)
        title.setFontIndex(13)
        title.setDisplayText(item?.title)
        // item?.title!! throws NullPointerException for a null item or title, and setDisplayText
        // above has already run by then.
        WatermarkTemplates.display(title, item?.title!!)

        value.text = item.value
        WatermarkUtils2.applyFont(
            13,
            value, symbol, phone, tit
        )
    }
}
