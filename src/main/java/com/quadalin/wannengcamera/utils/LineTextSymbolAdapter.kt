/*
 * Binds item_line_text_4_1 rows holding a LineTextView title, a value and a symbol. The value is
 * filled first, and the value and symbol are styled with WatermarkUtils2.applyFont(1, ...). The
 * title goes through WatermarkTemplates.adjustTextWidth before its own size, font index and text
 * are set.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.weight.LineTextView

/**
 * 标题、值和符号的行适配器
 */
class LineTextSymbolAdapter(list: ArrayList<TitleTextInfo>) :
    c_2<TitleTextInfo, e_2>(
        R.layout.item_line_text_4_1,
        list
    ) {
    
    @SuppressLint("ResourceAsColor")
    override fun B(holder: e_2, data: TitleTextInfo?) {
        val title = holder.Q<LineTextView>(R.id.title)
        val value = holder.Q<TextView>(R.id.value)
        val symbol = holder.Q<TextView>(R.id.symbol)

        // 设置文字内容
        value.text = data?.value
        
        // 应用字体
        WatermarkUtils2.applyFont(
            1,
            symbol,
            value
        )
        
        // Only bottom padding is set, for example 4 px at density 2.0.
        holder.itemView.setPadding(0, 0, 0, SizeUtils.dp2px(2F))
        // The !! throws NullPointerException on a null item, but only after the value text and the
        // padding have already been set for this row.
        WatermarkTemplates.adjustTextWidth(title, data!!.title)
        title.setTextSizeDp(13)
        title.setFontIndex(1)
        title.setDisplayText(data.title)
    }
}
