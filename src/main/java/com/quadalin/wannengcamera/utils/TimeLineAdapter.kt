/*
 * Fills each row of item_line_text_83 with a title and a value in the same colour and size. The
 * row padding depends on whether the row is the first or the last. The list is kept as a property
 * because convert compares layoutPosition with its size to find the last row. The timeView passed
 * in is not part of any row, yet it is passed to FontProvider again on every bind, together with
 * the row's value view.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.weight.LineTextView17
import java.util.ArrayList

class TimeLineAdapter(val list: ArrayList<TitleTextInfo>, private val timeView: TextView) :
    BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_83, list) {
    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder, info: TitleTextInfo) {
        val mTitle = helper.getView(R.id.item_83_title) as LineTextView17
        val mValue = helper.getView(R.id.item_83_value) as TextView

        // setPadding takes pixels, so the 5 dp side padding is converted here and used for both
        // the left and the right edge.
        val padding = SizeUtils.dp2px(5f)

        val position = helper.layoutPosition

        // 首项和末项的上下边距不同
        val paddingTop = if (position == 0) SizeUtils.dp2px(2f) else 0
        // With three rows, row 0 gets top SizeUtils.dp2px(2f) and bottom SizeUtils.dp2px(5f), while row 2 gets top 0 and
        // bottom SizeUtils.dp2px(3f). A single row is both first and last.
        val paddingBottom = if (position == list.size - 1) SizeUtils.dp2px(3f) else SizeUtils.dp2px(5f)
        // The arguments are left, top, right, bottom, so only the top and bottom padding change
        // from row to row.
        helper.itemView.setPadding(padding, paddingTop, padding, paddingBottom)
        mTitle.setTextSizeDp(11)
        mTitle.setTextColor(Color.parseColor("#3b4c6a"))
        mTitle.setFontIndex(13)
        mTitle.setDisplayText(info?.title)
        mValue.text = info?.value
        mValue.textSize = 11.5f
        mValue.setTextColor(Color.parseColor("#3b4c6a"))
        // 统一修改时间view的字体
        FontProvider.applyFont(13, mValue, timeView)
    }
}
