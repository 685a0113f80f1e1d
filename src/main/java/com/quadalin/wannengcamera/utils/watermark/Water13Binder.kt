/*
 * Fills in the watermark 13 layout from a Water_13_1_Model once, while the binder is being built,
 * and keeps that model in its model field. The model is the caller's obj. When obj is null, it is
 * the JSON stored under "13.1", or a default set up with init() when nothing is stored. After
 * initWaterView, the constructor looks up the child views and scales their sizes and margins by
 * the model's size. It then sets text and visibility from the model's flags and applies colour,
 * font and shadow. Its last steps clear MyApplication.isLocationReady and call setWatermark(false)
 * on the model.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_13_1_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

class Water13Binder(
    obj: Any?,
    waterView: View,
    showWaterMark: Boolean,
) {
    var model: BaseWaterModel? = null

    init {
        // The stored JSON is read only when obj is null; a non-null obj of any other class makes
        // the cast throw ClassCastException.
        val modelData = (obj ?: run {
            val json = ConfigStore.getInstance().getString("13.1")
            if (json != null) Gson().fromJson(json, Water_13_1_Model::class.java)
            else Water_13_1_Model().apply { init() }
        }) as Water_13_1_Model

        WatermarkUtils.helper.initWaterView(waterView)
        this.model = modelData

        // These lookups expect each id to exist in waterView's layout; a missing id yields null
        // and the first use of that view fails.
        var time = waterView.findViewById<TextView>(R.id.time)
        var divisionView = waterView.findViewById<View>(R.id.view_division)
        var address = waterView.findViewById<TextView>(R.id.address)

        var title = waterView.findViewById<TextView>(R.id.item_13_title)
        title.visibility = if (modelData.iscTitle) View.VISIBLE else View.GONE
        title.text = modelData.title
        // The title's text size is size × 16, so a size of 1.5 gives 24; its font is applied later
        // by applyFont.
        WatermarkUtils2.styleTextColorSize(modelData.size * 16f, modelData.textColor, title)
        WatermarkUtils.helper.setScaledBounds(modelData.size, 160f, 32f, title)

        var addressImg = waterView.findViewById<ImageView>(R.id.item_13_address)


        var bottomImg = waterView.findViewById<LinearLayout>(R.id.linear_13)
        val padding = SizeUtils.dp2px(modelData.size * 12f)
        // Only horizontal padding is set; at size 1 SizeUtils.dp2px receives 12.
        title.setPadding(padding, 0, padding, 0)

        WatermarkUtils.helper.setScaledMargins(bottomImg, modelData.size, left = 3f)
        WatermarkUtils.helper.setScaledMargins(time, modelData.size, left = 2f, bottom = 5f)


        WatermarkUtils.helper.setScaledLineSize(divisionView, modelData.size, width = 2)
        WatermarkUtils.helper.setScaledSize(addressImg, modelData.size, 12, 12)

        WatermarkUtils.helper.setScaledMargins(divisionView, modelData.size, left = 1f, top = 1f, bottom = 5f)
        WatermarkUtils.helper.setScaledMargins(addressImg, modelData.size, left = 3f, right = 2f, bottom = 5f)
        WatermarkUtils.helper.setScaledMargins(address, modelData.size, left = 2f)


        // Time text is written only when time is shown, while date and weather text are written
        // even when they are hidden.
        if (modelData.iscTime()) {
            WatermarkUtils2.setTextAnimated(time, modelData.time, showWaterMark)
            time.visibility = View.VISIBLE
        } else {
            time.visibility = View.GONE
        }

        var date = waterView.findViewById<TextView>(R.id.date)
        date.visibility = if (modelData.iscDate()) View.VISIBLE else View.GONE
        WatermarkUtils2.setTextAnimated(date, modelData.date, showWaterMark)

        address.text = modelData.address
        address.visibility = if (modelData.iscAddress()) View.VISIBLE else View.GONE


        var weatherText = waterView.findViewById<TextView>(R.id.week_and_weather)
        val weather = DataUtils.formatWeather(modelData.weather).replace("℃","°C")
        WatermarkUtils2.setTextAnimated(weatherText, "${modelData.week} ${weather}", showWaterMark)
        weatherText.visibility = if (modelData.iscWeather) View.VISIBLE else View.GONE


        // The divider separates time from date or weather, so it shows only when time is on and at
        // least one of those is on; time alone, or time off, hides it.
        if (!modelData.iscTime()) {
            divisionView.visibility = View.GONE
        } else if (modelData.iscDate() || modelData.iscWeather) {
            divisionView.visibility = View.VISIBLE
        } else {
            divisionView.visibility = View.GONE
        }


        // 分割线颜色
        val dividerColor = if (modelData.textColor == "#FFFFFF") {
            "#FFC233"
        } else {
            modelData.textColor
        }

        // Only the exact string "#FFFFFF" switches the divider to "#FFC233"; any other textColor,
        // even "#ffffff" in lower case, is used as it is, and a string Color.parseColor cannot
        // read throws IllegalArgumentException.
        divisionView.setBackgroundColor(Color.parseColor(dividerColor))
        addressImg.setColorFilter(Color.parseColor(modelData.textColor))

        WatermarkUtils2.applyFont(13,title,address,weatherText,time,date)


        // 字号和颜色
        WatermarkUtils2.styleTextColorSize(modelData.size * 31.5f, modelData.textColor, time)
        // Each size is the model's size times a base: at size 1 the time is 31.5, weather and date
        // 14, and address 12.
        WatermarkUtils2.styleTextColorSize(modelData.size * 14f, modelData.textColor, weatherText, date)
        WatermarkUtils2.styleTextColorSize(modelData.size * 12f, modelData.textColor, address)

        // Only time, weather and address get the soft shadow; title and date get none.
        WatermarkUtils2.applyShadowSoft(time, weatherText, address)

        // 背景透明度
        WatermarkUtils.helper.setBgTransparency(modelData.bgTransparency, title, divisionView)

        MyApplication.isLocationReady = false
        modelData.setWatermark(false)
    }
}
