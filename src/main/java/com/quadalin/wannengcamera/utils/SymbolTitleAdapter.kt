/*
 * Fills each row of item_line_text_84 from one TitleTextInfo. The value text is always set, while
 * the title view and the symbol view are shown or removed together depending on whether the title
 * has text. The first row's value is drawn larger than the others. Each time a row is bound, its
 * title is restyled and all three views are passed to FontProvider.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.weight.LineTextView17
import java.util.ArrayList

class SymbolTitleAdapter(list: ArrayList<TitleTextInfo>) :
    BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_84, list) {
    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder, info: TitleTextInfo) {
        val mTitle: LineTextView17 = helper.getView(R.id.item_title_84) as LineTextView17
        val mSymbol = helper.getView(R.id.item_symbol_84) as TextView
        val mValue = helper.getView(R.id.item_value_84) as TextView
        mValue.text = info?.value
        // A null or empty title makes this false, and both the symbol and the title then become
        // GONE, so they take no space and the row shows only its value.
        val hasSymbol = !info?.title.isNullOrEmpty()
        mSymbol.visibility = if (hasSymbol) View.VISIBLE else View.GONE
        // TextView.textSize is in sp, so row 0 shows its value at 13.5 sp and every later row at
        // 12 sp.
        mValue.textSize = if (helper.layoutPosition == 0) 13.5f else 12f
        mTitle.setTextSizeDp(12)
        mTitle.setTextColor(0xffffffff.toInt())
        mTitle.setFontIndex(13)
        mTitle.setDisplayText(info?.title)
        mTitle.visibility = if (hasSymbol) View.VISIBLE else View.GONE
        // 统一修改各view的字体
        FontProvider.applyFont(13, mTitle, mSymbol, mValue)
    }
}
