/*
 * Shows each TitleTextInfo as a white 12-size LineTextView17 title, a separator and a value, all
 * in font 13. When the title is null or empty, both the title and its separator are hidden and
 * only the value remains.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.weight.LineTextView17

class LineTextSymbolValueAdapter(data:ArrayList<TitleTextInfo>) :c_2<TitleTextInfo,e_2>(R.layout.item_line_text_107,data){
    @SuppressLint("ResourceAsColor")
    override fun B(helper: e_2, info: TitleTextInfo?) {
        val mTitle = helper.Q<LineTextView17>(R.id.item_107_title)
        val mSymbol = helper.Q<TextView>(R.id.item_107_symbol)
        val mValue = helper.Q<TextView>(R.id.item_107_value)

        mSymbol.visibility = if (info?.title?.isNotEmpty() == true) View.VISIBLE else View.GONE

        mTitle.setTextSizeDp(12)
        // -0x1 is opaque white written as a signed Int.
        mTitle.setTextColor(-0x1)
        mTitle.setDisplayText(info?.title)
        mTitle.visibility = if (info?.title?.isNotEmpty() == true) View.VISIBLE else View.GONE

        mValue.text = info?.value

        FontProvider.applyFont(13,mTitle,mSymbol,mValue)
    }
}
