/*
 * Binds item_line_text_6 rows. The LineTextView title is styled white at 12 dp with
 * setFontIndex(13) and then passed to WatermarkTemplates.display. The value and symbol TextViews
 * share applyFont(13, ...) through WatermarkUtils2.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.weight.LineTextView

/**
 * 多行文字适配器
 */
class LineTextSimpleAdapter(list: ArrayList<TitleTextInfo>) :
    c_2<TitleTextInfo, e_2>(
        R.layout.item_line_text_6,
        list
    ) {

    @SuppressLint("ResourceAsColor")
    override fun B(holder: e_2, item: TitleTextInfo?) {
        val title = holder.Q<LineTextView>(R.id.title)
        val value = holder.Q<TextView>(R.id.value)
        val symbol = holder.Q<TextView>(R.id.symbol)
        title.setTextSizeDp(12)
        title.setTextColor(Color.WHITE)
        title.setFontIndex(13)
        // The !! throws NullPointerException on a null item before any text is set; display then
        // receives that same title.
        title.setDisplayText(item!!.title)
        WatermarkTemplates.display(title, item.title)
        value.text = item.value
        WatermarkUtils2.applyFont(
            13,
            value, symbol
        )
    }
}
