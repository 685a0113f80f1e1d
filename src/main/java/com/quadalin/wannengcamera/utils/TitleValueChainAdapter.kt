/*
 * Uses the same row layout and the same binding as TitleValueAdapter, but sets both texts through
 * BaseViewHolder.setText calls instead of casting the views.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import java.util.ArrayList

class TitleValueChainAdapter(list: ArrayList<TitleTextInfo>) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_68, list) {
    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder, info: TitleTextInfo) {
        // setText returns the holder, which is what lets the two calls chain.
        helper.setText(R.id.title, info?.title)
            .setText(R.id.value, info?.value)
    }
}
