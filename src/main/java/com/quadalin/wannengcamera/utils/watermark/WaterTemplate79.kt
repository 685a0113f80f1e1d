/*
 * Resolves a Water_79_Model as the other templates do and resets the root layout. It scales the
 * row margin and image size by model.size, then fills date and time and sets their visibility,
 * text size, font and shadow. Construction ends by clearing MyApplication.isLocationReady and the
 * model's watermark flag.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_79_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

/**
 * Renders watermark template 79: date and time with an image shown while either of them is on.
 * Without a saved model the stored JSON for "79" is used, or a freshly initialised model.
 */
class WaterTemplate79(saved: Any?, root: View, animate: Boolean) {
    var model: BaseWaterModel? = null

    init {
        val model = saved as Water_79_Model? ?: ConfigStore.getInstance().getString("79").let {
            if (it != null) Gson().fromJson(it, Water_79_Model::class.java) else Water_79_Model().apply { init() }
        }
        val util = WatermarkUtils
        util.resetLayout(root)
        this.model = model

        val dateTV: TextView = root.findViewById(R.id.item_79_date)
        val timeTV: TextView = root.findViewById(R.id.item_79_time)
        val addressImg: View = root.findViewById(R.id.item_79_img)
        val londonLayout: LinearLayout = root.findViewById(R.id.linear_79)
        util.setScaledMargins(londonLayout, model.size, right = 7f)
        util.scaleImages(model.size, 28f, 28f, addressImg)
        dateTV.text = model.date
        timeTV.text = model.time
        dateTV.visibility = if (model.iscDate()) View.VISIBLE else View.GONE
        timeTV.visibility = if (model.iscTime()) View.VISIBLE else View.GONE
        // The image stays visible while at least one of date or time is on and becomes GONE only
        // when both flags are off; date off with time on keeps it VISIBLE.
        addressImg.visibility = if (!model.iscDate() && !model.iscTime()) View.GONE else View.VISIBLE
        WatermarkUtils2.styleTextColorSize(15f * model.size, model.textColor, dateTV)
        WatermarkUtils2.styleTextColorSize(19f * model.size, model.textColor, timeTV)
        WatermarkUtils2.applyFont(7, dateTV)
        WatermarkUtils2.applyFont(3, timeTV)
        WatermarkUtils2.applyShadowLarge(dateTV, timeTV)

        // Both flags are cleared last, after every view has been filled, matching the order in the
        // other templates.
        MyApplication.isLocationReady = false
        model.setWatermark(false)
    }
}
