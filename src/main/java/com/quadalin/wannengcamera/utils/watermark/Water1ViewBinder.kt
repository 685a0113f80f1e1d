/*
 * Fills the time, date, address and week/weather text views of the 1 watermark layout from a
 * Water_1_Model. The model is the passed object, else the JSON stored under key "1", else a new
 * initialised model. Each field whose model switch is on goes through
 * WatermarkUtils.setTextAnimated with the update flag and is shown; the others are hidden.
 * Afterwards the shared location flag and the model's isWatermark are cleared, and all four views
 * get the large shadow.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_1_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils as WatermarkHelper
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.google.gson.Gson

class Water1ViewBinder(
    model: Any?,
    parent: View,
    update: Boolean
) {

    var model: BaseWaterModel? = null

    init {
        // ─── 解析水印设置 ────────────────────────────────────────────────────────
        val s = model as Water_1_Model? ?: run {
            val json = ConfigStore.getInstance().getString("1")
            if (json != null) {
                Gson().fromJson(json, Water_1_Model::class.java)
            } else {
                Water_1_Model().also { it.init() }
            }
        }
        WatermarkHelper.applyDefaults(parent)

        this.model = s

        val time_tv = parent.findViewById<TextView>(R.id.time)
        if (s.iscTime()) {
            WatermarkUtils.setTextAnimated(time_tv, s.time, update)
            time_tv.visibility = View.VISIBLE
        } else time_tv.visibility = View.GONE
        val date_tv = parent.findViewById<TextView>(R.id.date)
        if (s.iscDate()) {
            WatermarkUtils.setTextAnimated(date_tv, s.date, update)
            date_tv.visibility = View.VISIBLE
        } else date_tv.visibility = View.GONE
        val address_tv = parent.findViewById<TextView>(R.id.address)
        if (s.iscAddress()) {
            WatermarkUtils.setTextAnimated(address_tv, s.address, update)
            address_tv.visibility = View.VISIBLE
        } else address_tv.visibility = View.GONE
        val week_and_weather_tv = parent.findViewById<TextView>(R.id.week_and_weather)

        if (s.iscWeather()) {
            val weather = s.weather
            // Every occurrence of MyApplication.init().SIGN is removed from the weather text
            // before it is shown.
            val sign = MyApplication.init().SIGN
            WatermarkUtils.setTextAnimated(
                week_and_weather_tv,
                weather.replace(sign, ""),
                update
            )
            week_and_weather_tv.visibility = View.VISIBLE
        } else week_and_weather_tv.visibility = View.GONE
        MyApplication.isLocationReady = false
        s.isWatermark = false
        // The shadow is applied to all four views, including any that were just hidden.
        WatermarkUtils.applyShadowLarge(date_tv, address_tv, week_and_weather_tv, time_tv)
    }
}
