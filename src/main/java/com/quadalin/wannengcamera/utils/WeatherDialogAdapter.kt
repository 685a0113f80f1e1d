/*
 * Binds weather choices in a dialog. Each item's color string is parsed as a drawable resource id
 * and shown as the image. The row is highlighted when the item's oldColor, parsed as an integer,
 * equals the row's adapter position.
 */
package com.quadalin.wannengcamera.utils

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.ColorInfo

/**
 * The incoming list is copied into a new mutable list, so later changes to the caller's list do
 * not reach the adapter.
 */
class WeatherDialogAdapter(list: List<ColorInfo>) : BaseQuickAdapter<ColorInfo, BaseViewHolder>(R.layout.item_dialog_weather, list.toMutableList()) {
    override fun convert(helper: BaseViewHolder, item: ColorInfo) {
        val selectImg = helper.getView<ImageView>(R.id.item_select_img)

        // toInt() throws NumberFormatException if oldColor is not an integer string.
        if (item.oldColor.toInt() == helper.adapterPosition) {
            selectImg.setBackgroundResource(R.drawable.select_blue_shape)
        } else {
            // Setting resource 0 clears the background, so a recycled row loses its old highlight.
            selectImg.setBackgroundResource(0)
        }

        selectImg.setImageResource(item.color.toInt())
    }
}
