/*
 * Builds the type-30 watermark from a model it resolves the same three ways: the caller's, the
 * JSON saved under "30", or an initialised default. Remark and address text and three icons are
 * scaled by model.size. The time indicator is shown when either the date or the time is on, and
 * each part is filled only under its own flag. The remark and address rows are shown or hidden as
 * whole LinearLayouts, with their text set through setTextAnimated using the animate flag. After
 * that the remark view's width is fitted to its text and shadows are applied.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_30_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.TimeIndicator30
import com.google.gson.Gson

class Water30Holder(
    initialModel: Any?,
    itemView: View,
    animate: Boolean
) {
    var waterModel: BaseWaterModel? = null

    init {
        val input = if (initialModel == null) {
            val json = ConfigStore.getInstance().getConfigJson("30")
            if (json != null) {
                Gson().fromJson(json, Water_30_Model::class.java)
            } else {
                Water_30_Model().apply { init() }
            }
        } else {
            // A non-null initialModel must be a Water_30_Model, or this cast throws.
            initialModel as Water_30_Model
        }

        WatermarkUtils.bindView(itemView)
        val model = input
        waterModel = model

        val timeIndicator = itemView.findViewById<TimeIndicator30>(R.id.timeIndicator)
        val tvRemark = itemView.findViewById<TextView>(R.id.remark)
        val tvAddress = itemView.findViewById<TextView>(R.id.address)
        val llRemark = itemView.findViewById<LinearLayout>(R.id.remarkLL)
        val llAddress = itemView.findViewById<LinearLayout>(R.id.addressLL)
        val imgStart = itemView.findViewById<ImageView>(R.id.img_30_start)
        val imgEnd = itemView.findViewById<ImageView>(R.id.img_30_end)
        val imgAddress = itemView.findViewById<ImageView>(R.id.img_30_address)

        WatermarkUtils2.styleTextColorSize(model.size * 16f, model.textColor, tvRemark)
        WatermarkUtils2.styleTextColorSize(model.size * 14f, model.textColor, tvAddress)

        // Icons scale from base sizes by model.size: 15 by 15 for start and end, 15 by 17 for the
        // address.
        WatermarkUtils.scaleView(imgStart, model.size, 15, 15)
        WatermarkUtils.scaleView(imgEnd, model.size, 15, 15)
        WatermarkUtils.scaleView(imgAddress, model.size, 15, 17)

        val showIndicator = model.iscDate() || model.iscTime()
        timeIndicator.visibility = if (showIndicator) View.VISIBLE else View.GONE
        if (model.iscDate()) {
            timeIndicator.setDateText(model.date, model.size)
        }
        if (model.iscTime()) {
            timeIndicator.setTimeText(model.time)
        }

        if (model.isRemark) {
            WatermarkUtils2.setTextAnimated(tvRemark, model.remark, animate)
            llRemark.visibility = View.VISIBLE
        } else {
            llRemark.visibility = View.GONE
        }

        if (model.iscAddress()) {
            WatermarkUtils2.setTextAnimated(tvAddress, model.address, animate)
            llAddress.visibility = View.VISIBLE
        } else {
            llAddress.visibility = View.GONE
        }

        // This runs even when the remark row is hidden. It must follow the styling above, because
        // measureText uses the paint's current text size.
        fitTextWidth(tvRemark, model.remark)
        WatermarkUtils2.applyShadowLarge(tvRemark, tvAddress)

        MyApplication.isLocationReady = false
        model.isWatermark = false
    }

    // Width follows the text, capped at the width of the sample string
    fun fitTextWidth(textView: TextView, text: String) {
        // Both widths are in pixels and are truncated by toInt. For example, text measuring 120
        // against a sample of 180 gives width 120, and text measuring 240 is capped at 180.
        val textWidth = textView.paint.measureText(text)
        val maxWidth = textView.paint.measureText("水印相机水印相机水印相")
        if (textWidth > maxWidth) {
            textView.width = maxWidth.toInt()
        } else {
            textView.width = textWidth.toInt()
        }
    }
}
