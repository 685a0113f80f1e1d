/*
 * Binds one watermark layout from a Water_4_Model. The model is the `saved` object if one is
 * given, else JSON stored under ConfigStore key "4", else a fresh model with init() run, and it is
 * kept in `model`. Spacing is scaled by the model's getSize() factor through WatermarkUtils. Each
 * text row is filled through WatermarkUtils2.setTextAnimated, and its container is shown or hidden
 * by the matching model flag. Text colour, size and shadow are applied last. All work runs in the
 * constructor, which ends by clearing MyApplication.isLocationReady and calling
 * setWatermark(false) on the model.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_4_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

class WaterView4Binder(saved: Any?, view: View, animate: Boolean) {

    /**
     * Declared nullable, but it is assigned the bound model inside init, before the constructor
     * returns, so callers can read it once the binder exists.
     */
    var model: BaseWaterModel? = null

    init {
        // A non-null `saved` must be a Water_4_Model or the cast throws ClassCastException; with
        // no saved value, stored JSON takes priority over a default model.
        val m = if (saved == null) {
            val json = ConfigStore.get().getString("4")
            if (json != null) {
                Gson().fromJson(json, Water_4_Model::class.java)
            } else {
                // init() runs only for a brand-new model, so a model read from JSON keeps its
                // stored fields untouched.
                Water_4_Model().apply { init() }
            }
        } else {
            saved as Water_4_Model
        }
        model = m
        val watermarkUtils = WatermarkUtils.Companion
        watermarkUtils.initView(view)

        // 根视图和部分子视图布局
        val linear4                      = view.findViewById<LinearLayout>(R.id.linear_4)
        val waterView4                   = view.findViewById<View>(R.id.water_view_4)

        // 普通 View
        val contact                      = view.findViewById<TextView>(R.id.contact)
        val remark                       = view.findViewById<TextView>(R.id.remark)

        // container
        val g_data                       = view.findViewById<LinearLayout>(R.id.g_data)
        val g_address                    = view.findViewById<LinearLayout>(R.id.g_address)
        val g_elevation                  = view.findViewById<LinearLayout>(R.id.g_elevation)
        val g_point                      = view.findViewById<LinearLayout>(R.id.g_point)
        val g_weather                    = view.findViewById<LinearLayout>(R.id.g_weather)
        val g_note                       = view.findViewById<LinearLayout>(R.id.g_note)

        // 图标视图
        val water_4_img1                 = view.findViewById<ImageView>(R.id.water_4_img1)
        val water_4_img2                 = view.findViewById<ImageView>(R.id.water_4_img2)
        val water_4_img3                 = view.findViewById<ImageView>(R.id.water_4_img3)
        val water_4_img4                 = view.findViewById<ImageView>(R.id.water_4_img4)
        val water_4_img5                 = view.findViewById<ImageView>(R.id.water_4_img5)
        val water_4_img6                 = view.findViewById<ImageView>(R.id.water_4_img6)

        // Every margin, padding and text size below is multiplied by this factor; for example, a
        // size of 1.5 turns the 8-unit outer padding into 12 before dp2px converts it to pixels.
        val size = m.getSize()

        // 按水印尺寸调整间距
        watermarkUtils.applyPadding(
            waterView4,
            size,
            6
        )

        // Only the sides named here are passed, so the remaining sides fall back to the defaults
        // of applyMargins.
        watermarkUtils.applyMargins(waterView4, size, right = 8f)
        watermarkUtils.applyMargins(contact,     size, top = 10f)
        watermarkUtils.applyMargins(remark,      size, top = 4f)
        watermarkUtils.applyMargins(g_point,     size, top = 7f, left = 7f)

        watermarkUtils.applyMarginsToViews(size, g_data, g_address, g_elevation, g_weather, g_note)

        watermarkUtils.applyPaddingToViews(
            size,
            water_4_img1, water_4_img2, water_4_img3, water_4_img4, water_4_img5, water_4_img6
        )

        // Outer padding is 8 units times the size factor, passed through SizeUtils.dp2px, and the same value
        // is used on all four sides.
        val padding = com.blankj.utilcode.util.SizeUtils.dp2px(m.getSize() * 8f)
        linear4.setPadding(padding, padding, padding, padding)


        val title                        = view.findViewById<TextView>(R.id.title)
        val g_title                      = view.findViewById<LinearLayout>(R.id.g_title)

        // Each row follows the same pattern: text is set only when its flag is on, then the
        // container is shown or hidden, so a hidden row keeps whatever text it already had.
        if (m.getIscTitle()) {
            com.quadalin.wannengcamera.utils.WatermarkUtils2.setTextAnimated(title, m.getTitle(), animate)
            g_title.visibility = View.VISIBLE
        } else {
            g_title.visibility = View.GONE
        }

        if (m.getIscName()) {
            // Label and value are joined by a colon and two spaces; for example, nameTitle "A" and
            // name "B" give "A:  B".
            com.quadalin.wannengcamera.utils.WatermarkUtils2.setTextAnimated(contact, "${m.getNameTitle()}:  ${m.getName()}", animate)
            contact.visibility = View.VISIBLE
        } else {
            contact.visibility = View.GONE
        }

        if (m.getIscCompany()) {
            com.quadalin.wannengcamera.utils.WatermarkUtils2.setTextAnimated(remark, "${m.getCompanyTitle()}:  ${m.getCompany()}", animate)
            remark.visibility = View.VISIBLE
        } else {
            remark.visibility = View.GONE
        }

        val data                         = view.findViewById<TextView>(R.id.data)
        // The row hides only when both date and time are off; otherwise its text is the date plus
        // a trailing space, then the time, so date d with time t gives "d t" and date alone gives
        // "d ".
        if (!m.iscDate() && !m.iscTime()) {
            g_data.visibility = View.GONE
        } else {
            g_data.visibility = View.VISIBLE
            var data_text  = ""
            if (m.iscDate()) data_text += "${m.getDate()} "
            if (m.iscTime()) data_text += m.getTime()
            com.quadalin.wannengcamera.utils.WatermarkUtils2.setTextAnimated(data, data_text, animate)
        }

        val address                        = view.findViewById<TextView>(R.id.address)
        if (m.iscAddress()) {
            com.quadalin.wannengcamera.utils.WatermarkUtils2.setTextAnimated(address, m.getAddress(), animate)
            g_address.visibility = View.VISIBLE
        } else {
            g_address.visibility = View.GONE
        }

        val point                         = view.findViewById<TextView>(R.id.point)

        // Unlike the getter-style flags above, this flag and the altitude flag below are read as
        // properties; DataUtils.format turns the stored coordinates into the displayed text.
        if (m.isCLoLa) {
            val loLa = m.getLoLa()
            com.quadalin.wannengcamera.utils.WatermarkUtils2.setTextAnimated(point, DataUtils.format(loLa), animate)
            g_point.visibility = View.VISIBLE
        } else {
            g_point.visibility = View.GONE
        }

        val weather                       = view.findViewById<TextView>(R.id.weather)
        if (m.isWeather()) {
            val weatherModelSDKSource = m.weather
            // The Celsius sign ℃ is replaced with a plain degree sign, so "Sunny 20℃" becomes
            // "Sunny 20°".
            val text1= weatherModelSDKSource.replace("℃","°")
            com.quadalin.wannengcamera.utils.WatermarkUtils2.setTextAnimated(weather, text1, animate)
            g_weather.visibility = View.VISIBLE
        } else {
            g_weather.visibility = View.GONE
        }

        val note  = view.findViewById<TextView>(R.id.note)
        if (m.isNote()) {
            com.quadalin.wannengcamera.utils.WatermarkUtils2.setTextAnimated(note, m.getNote(), animate)
            g_note.visibility = View.VISIBLE
        } else {
            g_note.visibility = View.GONE
        }

        val elevation                    = view.findViewById<TextView>(R.id.elevation)
        if (m.iscAltitude) {
            val altitude = m.altitude
            // The formatted altitude is prefixed with the fixed text 海拔 and no separator.
            com.quadalin.wannengcamera.utils.WatermarkUtils2.setTextAnimated(elevation, "海拔${DataUtils.format(altitude)}", animate)
            g_elevation.visibility = View.VISIBLE
        } else {
            g_elevation.visibility = View.GONE
        }

        // Title text is 16 times size and the other rows are 14 times size, all in the model's
        // text colour; the shadow, passed three 3f values and black, is applied to the data rows
        // but not to title, contact or remark.
        WatermarkUtils2.styleTextColorSize(16F*m.getSize(), m.getTextColor(), title)

        WatermarkUtils2.styleTextColorSize(14F*m.getSize(), m.getTextColor(), data, remark, contact, address, elevation, note, weather, point)
        com.quadalin.wannengcamera.utils.WatermarkUtils2.setShadowWithResColor(3f, 3f, 3f, R.color.black, data, address, elevation, note, weather, point)

        // These resets run at the end of every bind, whatever the flags were: the global
        // location-ready flag is cleared and the model's watermark flag is set to false.
        MyApplication.isLocationReady = false
        m.setWatermark(false)

    }
}
