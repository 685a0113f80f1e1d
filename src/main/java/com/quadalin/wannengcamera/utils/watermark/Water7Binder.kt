/*
 * Fills a watermark view from a Water_7_Model in the constructor and exposes the bound model
 * through model. The model comes from the caller if one is given; otherwise it is decoded from
 * JSON stored under "7" in ConfigStore; otherwise a new model is created and given its defaults.
 * Each field is shown only when its switch is on. Its text goes through setTextAnimated, and most
 * fields then go through IconHelper.setTextWithIcon, which attaches an icon sized from getSize().
 * The binder also mutates shared state: it clears MyApplication.isLocationReady and the model's
 * watermark flag every time it runs.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_7_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.IconHelper
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

/**
 * The animated flag is passed to every setTextAnimated call; resetMyWeek clears the custom week
 * flag on the model, including a model supplied by the caller.
 */
class Water7Binder(saved: Any?, view: View, animated: Boolean, resetMyWeek: Boolean) {
    var model: BaseWaterModel? = null

    init {
        val h = WatermarkUtils.helper
        val model: Water_7_Model = if (saved == null) {
            val json = ConfigStore.getInstance().getString("7")
            if (json != null) Gson().fromJson(json, Water_7_Model::class.java)
            else Water_7_Model().also { it.init() }
        } else saved as Water_7_Model

        h.initWatermarkView(view)

        this.model = model

        // The flag is cleared before the week text is chosen below, so a reset bind always shows
        // the computed week.
        if (resetMyWeek && model != null) {
            model.isMyWeek = false
        }

        val time = view.findViewById<TextView>(R.id.time)
        // A hidden field keeps whatever text it had before; only its visibility changes.
        if (model.iscTime()) {
            WatermarkUtils2.setTextAnimated(time, model.getTime(), animated)
            time.visibility = View.VISIBLE
        } else {
            time.visibility = View.GONE
        }

        val date = view.findViewById<TextView>(R.id.date)
        val week = view.findViewById<TextView>(R.id.week)
        // Week has no switch of its own and follows the date switch.
        if (model.iscDate()) {
            WatermarkUtils2.setTextAnimated(date, model.getDate(), animated)
            if (model.isMyWeek) {
                WatermarkUtils2.setTextAnimated(week, model.myWeek, animated)
            } else {
                WatermarkUtils2.setTextAnimated(week, model.getWeek(), animated)
            }
            date.visibility = View.VISIBLE
            week.visibility = View.VISIBLE
        } else {
            date.visibility = View.GONE
            week.visibility = View.GONE
        }

        val iconFile = view.findViewById<ImageView>(R.id.icon_image)
        val linear = view.findViewById<LinearLayout>(R.id.linear_7)
        val bg = view.findViewById<View>(R.id.water_7_view)
        val linearTime = view.findViewById<LinearLayout>(R.id.linear_7_time)
        val layoutLL = view.findViewById<LinearLayout>(R.id.layoutLL)
        // Icon, background, margins and padding all scale by the same getSize() factor as the text
        // sizes at the end.
        h.setScaledSize(iconFile, model.getSize(), height = 40)
        h.setScaledSize(bg, model.getSize(), 3)
        h.setScaledMargin(linear, model.getSize(), left = 5f)
        h.setScaledMargin(time, model.getSize(), bottom = 3f)
        h.setScaledMargin(linearTime, model.getSize(), right = 3f)
        h.setScaledMargin(layoutLL, model.getSize(), left = 10f)
        h.setScaledPadding(bg, model.getSize(), true, 5f, 5f, 5f, 5f)

        val address = view.findViewById<TextView>(R.id.address)
        if (model.iscAddress()) {
            // The address text is set twice: first through the animation helper, then through
            // IconHelper, which adds the location icon at 15× size.
            WatermarkUtils2.setTextAnimated(address, model.getAddress(), animated)
            IconHelper.setTextWithIcon(address, model.getAddress(), R.mipmap.icon_location, model.getSize() * 15)
            address.visibility = View.VISIBLE
        } else {
            address.visibility = View.GONE
        }

        val weather = view.findViewById<TextView>(R.id.weather)
        if (model.iscWeather()) {
            val iconRes = WatermarkUtils2.getWeatherIcon(model.getPos())
            // 去掉天气文本中的分隔标记
            val text = model.weather.replace(MyApplication.init().SIGN, "")
            WatermarkUtils2.setTextAnimated(weather, text, animated)
            // Position 5 gets an icon size of 0f; other positions get 13× size, so at size 2 the
            // icon size is 26.
            val titleSize = if (model.getPos() == 5) 0f else model.getSize() * 13
            IconHelper.setTextWithIcon(
                weather,
                model.weather.replace(MyApplication.init().SIGN, ""),
                iconRes,
                titleSize
            )
            weather.visibility = View.VISIBLE
        } else {
            weather.visibility = View.GONE
        }

        val remark = view.findViewById<TextView>(R.id.remark)
        if (model.iscRemark()) {
            WatermarkUtils2.setTextAnimated(remark, model.getRemark(), animated)
            IconHelper.setTextWithIcon(remark, model.getRemark(), R.mipmap.icon_remark, model.getSize() * 15)
            remark.visibility = View.VISIBLE
        } else {
            remark.visibility = View.GONE
        }

        val temperature = view.findViewById<TextView>(R.id.temperature)
        if (model.iscTemperature()) {
            // The ℃ suffix is appended here, so the model stores the temperature without a unit.
            WatermarkUtils2.setTextAnimated(temperature, model.getTemperature() + "℃", animated)
            IconHelper.setTextWithIcon(temperature, model.getTemperature() + "℃", R.mipmap.icon_temperature, model.getSize() * 15)
            temperature.visibility = View.VISIBLE
        } else {
            temperature.visibility = View.GONE
        }

        val unit = view.findViewById<TextView>(R.id.unit)
        if (model.iscUnit()) {
            WatermarkUtils2.setTextAnimated(unit, model.getUnit(), animated)
            IconHelper.setTextWithIcon(unit, model.getUnit(), R.mipmap.icon_unit, model.getSize() * 15)
            unit.visibility = View.VISIBLE
        } else {
            unit.visibility = View.GONE
        }

        // 统一字号/颜色
        WatermarkUtils2.styleTextColorSize(model.getSize() * 24f, model.getTextColor(), time)
        // Date and week share 12×, time uses 24× and the icon fields use 13×, all in the model's
        // text colour.
        WatermarkUtils2.styleTextColorSize(model.getSize() * 12f, model.getTextColor(), date, week)
        WatermarkUtils2.styleTextColorSize(
            model.getSize() * 13f,
            model.getTextColor(),
            temperature, weather, unit, address, remark
        )

        // These run on every bind whatever the model says, so after this binder the location-ready
        // flag and the model's watermark flag are both false.
        MyApplication.isLocationReady = false
        model.setWatermark(false)
    }
}
