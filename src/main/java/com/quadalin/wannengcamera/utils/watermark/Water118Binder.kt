/*
 * Builds a watermark overlay once, in the constructor, by filling an existing view from a
 * Water_118_Model. The model comes from the caller if one is given; otherwise it is decoded from
 * JSON stored under "118" in ConfigStore; otherwise a new model is created and given its defaults.
 * Each child view's text and visibility follow the model's switches, and margins and text sizes
 * are scaled by model.getSize(). The last step copies the model's watermark flag into
 * MyApplication.isLocationReady, which other code reads as shared state.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_118_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water118Binder(saved: Any?, view: View) {
    /**
     * Set during init to the model that was actually bound, so callers can read back a model that
     * was loaded or defaulted.
     */
    var model: BaseWaterModel? = null

    init {
        val h = WatermarkUtils.helper
        // Precedence is caller model, then stored JSON, then defaults; a non-null saved of any
        // other class throws ClassCastException at the cast.
        val model: Water_118_Model = if (saved == null) {
            val json = ConfigStore.getInstance().getString("118")
            if (json != null) {
                val decoded = Gson().fromJson(json, Water_118_Model::class.java)
                decoded
            } else {
                val fresh = Water_118_Model()
                fresh.init()
                fresh
            }
        } else saved as Water_118_Model

        h.initWatermarkView(view)

        this.model = model

        val time = view.findViewById<TextView>(R.id.water_118_time)
        val date = view.findViewById<TextView>(R.id.water_118_date)
        val week = view.findViewById<TextView>(R.id.water_118_week)
        val icon = view.findViewById<ImageView>(R.id.water_118_img)
        val text = view.findViewById<TextView>(R.id.water_118_weather)
        val lola = view.findViewById<TextView>(R.id.water_118_lola)
        val address = view.findViewById<TextView>(R.id.water_118_address)
        val title = view.findViewById<TextView>(R.id.water_118_title)
        val image: View = view.findViewById<ImageView>(R.id.water_118_default)
        val imageView = view.findViewById<ImageView>(R.id.water_118_qrcode)
        val remark = view.findViewById<TextView>(R.id.water_118_remark)
        val linear = view.findViewById<LinearLayout>(R.id.linear_118_top)
        val linearLL: View = view.findViewById<LinearLayout>(R.id.linear_118_code)

        // The weather icon is picked from model.pos and does not depend on whether weather text is
        // shown.
        icon.setBackgroundResource(WatermarkUtils2.getWeatherIcon(model.pos))

        LogUtils.e("水印下标：" + model.pos)

        // Both margins grow with the size factor, so the layout spacing scales together with the
        // text sizes set below.
        h.setScaledMargin(linear, model.getSize(), right = 5f)
        h.setScaledMargin(lola, model.getSize(), left = 5f)

        val isCameraWatermark = model.iscRightBottomPath

        // The QR-code row appears only when iscRightBottomPath is set.
        linearLL.visibility = if (isCameraWatermark) View.VISIBLE else View.GONE

        // The placeholder image and the frame image are exclusive: a null frameBitmap shows the
        // placeholder, and a non-null one shows the frame image instead.
        image.visibility = if (MyApplication.frameBitmap == null) View.VISIBLE else View.GONE
        imageView.visibility = if (MyApplication.frameBitmap == null) View.GONE else View.VISIBLE
        val bitmap: Bitmap? = MyApplication.frameBitmap
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        }

        time.text = model.getTime()
        time.visibility = if (model.iscTime()) View.VISIBLE else View.GONE

        date.text = model.getDate()
        date.visibility = if (model.iscDate()) View.VISIBLE else View.GONE

        week.text = if (model.isMyWeek) model.myWeek else model.week
        val altitude = DataUtils.normalizeText(model.altitude).toDouble()
        // Weather and altitude share one view, each part shown by its own switch.
        text.text =
            (if (model.iscWeather) DataUtils.normalizeText(model.weather) + "　 " else "") +
                    (if (model.iscAltitude) "海拔 " + WatermarkUtils.helper.formatDecimal(altitude, 1) + "米" else "")
        // Weather on with altitude off gives the weather text plus a full-width space; the view
        // hides only when both switches are off.
        text.visibility = if (model.iscWeather || model.iscAltitude) View.VISIBLE else View.GONE

        val loLaText = DataUtils.normalizeText(model.loLa)
        // When loLaIndex is 1 the degree signs are stripped; any other value keeps the normalized
        // text unchanged.
        lola.text = "经纬度：" + if (model.loLaIndex == 1) loLaText.replace("°", "") else loLaText

        address.text = model.getAddress()

        remark.text = "备　注：" + model.remark

        lola.visibility = if (model.isCLoLa) View.VISIBLE else View.GONE
        address.visibility = if (model.iscAddress()) View.VISIBLE else View.GONE
        // The title follows the address switch, so the label and the address are shown or hidden
        // together.
        title.visibility = if (model.iscAddress()) View.VISIBLE else View.GONE
        remark.visibility = if (model.isRemark) View.VISIBLE else View.GONE

        // Time uses a fixed blue and a 36× factor while the other fields use the model colour; at
        // size 1.0 the time is 36 and the body text is 11.5.
        WatermarkUtils2.styleTextColorSize(model.getSize() * 36f, "#247af3", time)
        WatermarkUtils2.styleTextColorSize(model.getSize() * 11f, model.getTextColor(), week)
        WatermarkUtils2.styleTextColorSize(
            model.getSize() * 11.5f,
            model.getTextColor(),
            date,
            text,
            lola,
            address,
            title,
            remark
        )

        // Time is left out of the shadow list, so only the body fields get the large shadow.
        WatermarkUtils2.applyShadowLarge(
            date,
            week,
            text,
            lola,
            address,
            title,
            remark
        )

        WatermarkUtils2.applyFont(23, time)
        WatermarkUtils2.applyFont(22, date, week, text, lola, address, title, remark)

        MyApplication.isLocationReady = model.isWatermark()
    }
}
