/*
 * Binds each title and value pair of the type-98 watermark into item_line_text_25. The horizontal
 * padding comes from the binder, and the model's size scales the marker view and the text. A row
 * with a null or empty title hides the title view and shows only its value.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.Water_98_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2

class Water98Adapter(
    list: ArrayList<TitleTextInfo>,
    private val padding: Int,
    private val model: Water_98_Model
) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_25, list) {

    @SuppressLint("ResourceAsColor")
    override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
        val title25 = helper.getView<TextView>(R.id.title_25)
        val value25 = helper.getView<TextView>(R.id.value_25)
        val llItem25 = helper.getView<LinearLayout>(R.id.linear_item_25)
        val viewItem25 = helper.getView<View>(R.id.view_item_25)
        llItem25.setPadding(padding, 0, padding, 0)
        // This local shadows the BaseViewHolder parameter for the rest of the method, so from here
        // on the name helper refers to WatermarkUtils.
        val helper = WatermarkUtils
        helper.applySize(viewItem25, model.size, 9, 6)
        helper.applyLayoutParams(viewItem25, model.size, margin = 7F, margin4 = 10F)
        title25.text = item?.title
        value25.text = item?.value
        title25.visibility = if (item?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        WatermarkUtils2.applyFont(1, title25, value25)
        // Title and value share one size, 14sp times model.size, which is 14sp at size 1.
        WatermarkUtils2.setTextSizeAll(14f * model.size, title25, value25)
    }
}
