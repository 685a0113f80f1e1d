/*
 * Lays out watermark style 70: a large time, a date followed by a week name, and an address, next
 * to an image bound by WaterCardUtils. The model comes from the caller, from the JSON saved under
 * key 70, or from a freshly initialised default. All text sizes and margins scale with its size
 * factor. The constructor also writes to the model and the app state: it can switch off the custom
 * week, and it always clears both location flags at the end.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_70_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

/**
 * 水印样式70 - 时间大+日期+地址
 */
@SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
class Watermark70Layout(
    waterModel: Any?,
    itemView: View,
    isA: Boolean,
    setMyWeekFalse: Boolean
) {

    var model: BaseWaterModel? = null

    init {
        // waterModel must be null or a Water_70_Model, or this cast throws ClassCastException.
        val waterModel70 = waterModel as Water_70_Model? ?: run {
            val jsonData = ConfigStore.get().getJson("70")
            if (jsonData != null) {
                Gson().fromJson(jsonData, Water_70_Model::class.java)
            } else {
                Water_70_Model().apply { init() }
            }
        }

        val helper = WatermarkUtils.helper
        helper.initView(itemView)
        model = waterModel70
        // This changes the model object itself, so the caller's model loses its custom week and
        // the date line shows week instead of myWeek.
        if (setMyWeekFalse && waterModel70 != null) waterModel70.isMyWeek = false

        val view70 = itemView.findViewById<View>(R.id.water_70_view)
        val linearLayout = itemView.findViewById<LinearLayout>(R.id.water_70_linear)
        helper.applyInset(view70, waterModel70.size, 2)
        helper.setMargins(linearLayout, waterModel70.size, right = 5f)
        helper.setMargins(view70, waterModel70.size, left = 3f, top = 3f)

        val outLineView = itemView.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.instance.bindImage(outLineView, waterModel70)

        val time70 = itemView.findViewById<TextView>(R.id.item_70_time)
        time70.text = waterModel70.time
        time70.visibility = if (waterModel70.iscTime()) View.VISIBLE else View.GONE
        // At size 1 the time is 48 and the date and address are 14; only the time gets the large
        // shadow.
        WatermarkUtils2.styleTextColorSize(48f * waterModel70.size, waterModel70.textColor, time70)
        WatermarkUtils2.applyShadowLarge(time70)

        val date70 = itemView.findViewById<TextView>(R.id.item_70_date)
        val weekInfo = if (waterModel70.isMyWeek) waterModel70.myWeek else waterModel70.week
        // The week text always follows the date after one space, taken from myWeek or week
        // depending on isMyWeek.
        date70.text = "${waterModel70.date} $weekInfo"
        date70.visibility = if (waterModel70.iscDate()) View.VISIBLE else View.GONE
        WatermarkUtils2.styleTextColorSize(14f * waterModel70.size, waterModel70.textColor, date70)
        WatermarkUtils2.setShadowWithColor(1f, 1f, 1f, "#55999999", date70)

        val address70 = itemView.findViewById<TextView>(R.id.item_70_address)
        address70.text = waterModel70.address
        address70.visibility = if (waterModel70.iscAddress()) View.VISIBLE else View.GONE
        WatermarkUtils2.styleTextColorSize(14f * waterModel70.size, waterModel70.textColor, address70)
        WatermarkUtils2.setShadowWithColor(1f, 1f, 1f, "#55999999", address70)
        helper.setMargins(address70, waterModel70.size, left = 3f)

        helper.applyMarkView(itemView, waterModel70.mark, waterModel70.iscMark, waterModel70.size)

        // Each build of this style sets both flags to false, including isWatermark on the model
        // object passed in.
        MyApplication.isLocationReady = false
        waterModel70.isWatermark = false
    }
}
