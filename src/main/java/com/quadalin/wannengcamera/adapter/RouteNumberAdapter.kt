/*
 * Binds each NumberInfoDto to an item_route_number row, showing the row's one-based position as
 * its text and enabling the TextView only when the item's select flag is set; the given list
 * becomes the adapter's data.
 */
package com.quadalin.wannengcamera.adapter

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.NumberInfoDto

class RouteNumberAdapter(context: Context, var info: List<NumberInfoDto>) :
    BaseQuickAdapter<NumberInfoDto, BaseViewHolder>(R.layout.item_route_number, info as MutableList<NumberInfoDto>) {

    override fun convert(helper: BaseViewHolder, item: NumberInfoDto) {
        helper.getView<TextView>(R.id.route_number).run {
            isEnabled = item.select
            // adapterPosition counts from zero, so the first row shows 1 and the fifth shows 5.
            text = (helper.adapterPosition + 1).toString()
            LogUtils.e("选中的：${item.select}")
        }
    }
}
