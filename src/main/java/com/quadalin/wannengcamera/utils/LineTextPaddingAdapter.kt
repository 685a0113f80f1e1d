/*
 * Renders each TitleTextInfo as a title, a separator and a value, and hides the title and
 * separator when the title is null or empty. The first row's value is drawn larger, and the
 * TextView passed in as title is restyled with font 13 every time a row is filled.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.weight.LineTextView17

class LineTextPaddingAdapter(data:ArrayList<TitleTextInfo>,val title:TextView) :c_2<TitleTextInfo,e_2>(R.layout.item_line_text_84,data){
    @SuppressLint("ResourceAsColor")
    override fun B(helper: e_2, info: TitleTextInfo?) {
        val mTitle = helper.Q<LineTextView17>(R.id.item_title_84)
        val mSymbol = helper.Q<TextView>(R.id.item_symbol_84)
        val mValue = helper.Q<TextView>(R.id.item_value_84)

        mSymbol.visibility = if (info?.title?.isNotEmpty() == true) View.VISIBLE else View.GONE
        mTitle.visibility = if (info?.title?.isNotEmpty() == true) View.VISIBLE else View.GONE

        mTitle.setFontIndex(13)
        // -0x1 is the signed Int form of 0xFFFFFFFF, which is opaque white.
        mTitle.setTextColor(-0x1)
        mTitle.setTextSizeDp(12)
        // A colon followed by U+2000, an en quad space.
        mSymbol.text = ":\u2000"
        mTitle.setDisplayText(info?.title)

        mValue.text = info?.value
        // Sizes are in sp: 14 at position 0 and 12 everywhere else.
        mValue.textSize = if (helper.layoutPosition == 0) 14f else 12f

        FontProvider.applyFont(13,mValue,mSymbol,title)

        helper.itemView.setPadding(0,SizeUtils.dp2px(5.0f),0,0)
    }
}
