/*
 * Binds shading rows. Each Boolean item says whether that row is selected, and the row's
 * background resource comes from the shading colour list at the same layout position.
 */
package com.quadalin.wannengcamera.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.R
import java.util.ArrayList

/**
 * 描述  : 底纹列表适配器
 */
class ShadingAdapter(list: ArrayList<Boolean>) : BaseQuickAdapter<Boolean, BaseViewHolder>(R.layout.item_shading, list) {

    override fun convert(helper: BaseViewHolder, t: Boolean) {
        setItemState(helper, t!!)

    }

    protected fun setItemState(helper: BaseViewHolder, isDefault: Boolean) {
        val selectIv = helper.getView<ImageView>(R.id.select_bg)
        // Colours are looked up by position, not by item. The adapter's list must therefore be no
        // longer than getShadingColors(), or this index is out of range.
        val color = DataUtils.getShadingColors()[helper.layoutPosition]
        helper.getView<TextView>(R.id.color_bg).setBackgroundResource(color)

        // Both branches set the visibility, so a recycled row never keeps a stale selection mark.
        if (isDefault) {
            selectIv.visibility = View.VISIBLE
        } else {
            selectIv.visibility = View.GONE
        }
    }


}
