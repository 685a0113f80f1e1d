/*
 * Binds TitleTextInfo rows into item_line_text_68 by copying the title and the value into the
 * views whose ids are title and value. No styling or position logic is applied.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import java.util.ArrayList

/**
 * 标题和值的通用布局
 */
class TitleValueAdapter(list: ArrayList<TitleTextInfo>) :
    BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_68, list) {

    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder, info: TitleTextInfo) {
        val titleView = helper.getView(R.id.title) as TextView
        val valueView = helper.getView(R.id.value) as TextView
        // A null title or value gives the TextView null text, so it shows nothing.
        titleView.text = info?.title
        valueView.text = info?.value
    }
}
