/*
 * Builds watermark template 60. It resolves a model, sizes the container margin and the icon by
 * the model's size factor, and fills the date and address lines. Each line, and the icon, is
 * hidden according to the model's flags. The date is styled larger than the address and with a
 * different font index, and two flags are cleared at the end.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_60_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

class Water60Layout(model: Any?, parentView: View, animate: Boolean) {
    var model: BaseWaterModel? = null

    init {
        // A non-null argument is cast and used. Otherwise the JSON saved under key 60 is parsed,
        // or a new initialised model is made when none is saved.
        val dModel = model as Water_60_Model? ?: run {
            val json = ConfigStore.instance().getString("60")
            if (json != null) {
                Gson().fromJson(json, Water_60_Model::class.java)
            } else {
                Water_60_Model().apply { init() }
            }
        }
        WatermarkUtils.prepareView(parentView)
        this.model = dModel
        val datatime = parentView.findViewById<TextView>(R.id.item_60_date)
        val location = parentView.findViewById<TextView>(R.id.item_60_address)
        val img60 = parentView.findViewById<ImageView>(R.id.item_60_img)
        val container = parentView.findViewById<LinearLayout>(R.id.linear_60)

        WatermarkUtils.setMargins(container, dModel.size, right = 7f)
        // Unlike the margins, the size is scaled after SizeUtils.dp2px and then truncated. For example, size
        // 1.5 gives SizeUtils.dp2px(22f) * 1.5, rounded down.
        val w = (SizeUtils.dp2px(22f) * dModel.size).toInt()
        val h = (SizeUtils.dp2px(28f) * dModel.size).toInt()
        WatermarkUtils2.setViewSize(img60, w, h)

        datatime.text = dModel.date
        datatime.visibility = if (dModel.iscDate()) View.VISIBLE else View.GONE
        location.text = dModel.address
        location.visibility = if (dModel.iscAddress()) View.VISIBLE else View.GONE
        // The icon is shown only while the date or the address line is visible
        img60.visibility = if (dModel.iscDate() || dModel.iscAddress()) View.VISIBLE else View.GONE

        // At size 1 the date uses 20f and the address 15f, so the date stays a third larger at any
        // size factor.
        val dateSize = 20f * dModel.size
        WatermarkUtils2.styleTextColorSize(dateSize, dModel.textColor, datatime)
        val locSize = 15f * dModel.size
        WatermarkUtils2.styleTextColorSize(locSize, dModel.textColor, location)

        WatermarkUtils2.applyFont(3, datatime)
        WatermarkUtils2.applyFont(1, location)
        WatermarkUtils2.applyShadowLarge(datatime, location)
        // Both flags are reset after the views are filled, the same final step as the other
        // layouts here.
        MyApplication.isLocationReady = false
        dModel.watermark = false
    }
}
