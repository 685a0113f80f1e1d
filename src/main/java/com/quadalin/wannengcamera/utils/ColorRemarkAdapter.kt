package com.quadalin.wannengcamera.utils

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.ColorInfo

class ColorRemarkAdapter(list: List<ColorInfo>): BaseQuickAdapter<ColorInfo, BaseViewHolder>(R.layout.item_color_remark, list) {

    /**
     * info must not be null and its color must be a string Color.parseColor accepts.
     */
    override fun convert(helper: BaseViewHolder, info: ColorInfo) {
        val colorImg = helper.getView<ImageView>(R.id.color_bg)
        val selectImg = helper.getView<ImageView>(R.id.select_bg)

        colorImg.setColorFilter(Color.parseColor(info?.color))

        // The marker is shown only for the selected item.
        selectImg.visibility = if (info!!.select) View.VISIBLE else View.GONE
    }

}
