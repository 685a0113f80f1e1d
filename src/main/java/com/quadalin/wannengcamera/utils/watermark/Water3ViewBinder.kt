/*
 * Builds watermark template 3 on an inflated view, all inside the constructor, so nothing else has
 * to be called. It takes the model from the argument, or from the JSON stored under key "3", or
 * from a new default model. It then fills each section (time, date, address, coordinates, weather,
 * note) through WatermarkUtils2.setTextAnimated and shows or hides that section's group view.
 * Padding, margins, icon sizes, text sizes and the image size are all scaled by model.size. It
 * finishes by clearing MyApplication.isLocationReady and calling setWatermark(false), and it
 * exposes the chosen model through model.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_3_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

class Water3ViewBinder(data: Any?, view: View, animated: Boolean, resetWeek: Boolean) {
    /**
     * Holds the model chosen in init, typed as the base class; it is set before any view is
     * filled.
     */
    var model: BaseWaterModel? = null

    /**
     * Each view's top margin becomes SizeUtils.dp2px(4 * size). Every view must sit in a LinearLayout, or the
     * params cast throws.
     */
    private fun applyTopMargin(size: Float, vararg views: View) {
        views.forEach { v ->
            val lp = v.layoutParams as LinearLayout.LayoutParams
            // For example, size 1.5 passes 6f to dp2px.
            lp.topMargin = SizeUtils.dp2px(4 * size)
            v.layoutParams = lp
        }
    }

    /**
     * Icons become square at SizeUtils.dp2px(20 * size), with left margin SizeUtils.dp2px(7 * size) and right margin
     * SizeUtils.dp2px(5 * size). The margin cast requires a LinearLayout parent.
     */
    private fun applyIconLayout(size: Float, vararg icons: View) {
        icons.forEach { v ->
            val lp = v.layoutParams
            val iconSize = SizeUtils.dp2px(20 * size)
            lp.width = iconSize
            lp.height = iconSize
            v.layoutParams = lp

            val llp = v.layoutParams as LinearLayout.LayoutParams
            llp.leftMargin = SizeUtils.dp2px(7 * size)
            llp.rightMargin = SizeUtils.dp2px(5 * size)
            v.layoutParams = llp
        }
    }

    init {
        // Without passed data, use the stored settings or fall back to defaults
        val model = (data as Water_3_Model?) ?: run {
            val json = ConfigStore.getInstance().getString("3")
            if (json != null) Gson().fromJson(json, Water_3_Model::class.java)
            else Water_3_Model().also { it.init() }
        }
        val util = WatermarkUtils.helper
        util.initWatermarkView(view)
        this.model = model

        // This must run before the date text is built below, because isMyWeek picks which week
        // string is joined to the date.
        if (resetWeek) model.isMyWeek = false

        val time = view.findViewById<TextView>(R.id.time)
        // The text is written only when the section is enabled; a hidden view keeps whatever text
        // it had before.
        if (model.iscTime()) {
            WatermarkUtils2.setTextAnimated(time, model.time, animated)
            time.visibility = View.VISIBLE
        } else time.visibility = View.GONE

        val data_ = view.findViewById<TextView>(R.id.data)
        val gData = view.findViewById<View>(R.id.g_data)
        if (model.iscDate()) {
            // Date and week are joined with one space, for example "date myWeek" when the custom
            // week is on.
            if (model.isMyWeek) WatermarkUtils2.setTextAnimated(data_, "${model.date} ${model.myWeek}", animated)
            else WatermarkUtils2.setTextAnimated(data_, "${model.date} ${model.week}", animated)
            gData.visibility = View.VISIBLE
        } else gData.visibility = View.GONE

        val address = view.findViewById<TextView>(R.id.address)
        val gAddress = view.findViewById<View>(R.id.g_address)
        if (model.iscAddress()) {
            WatermarkUtils2.setTextAnimated(address, model.address, animated)

            gAddress.visibility = View.VISIBLE
        } else gAddress.visibility = View.GONE

        val images = view.findViewById<ImageView>(R.id.image_view)

        val point = view.findViewById<TextView>(R.id.point)
        val gPoint = view.findViewById<View>(R.id.g_point)
        val gWeather = view.findViewById<View>(R.id.g_weather)
        val gNote = view.findViewById<View>(R.id.g_note)

        val img1 = view.findViewById<View>(R.id.water_3_img1)
        val img2 = view.findViewById<View>(R.id.water_3_img2)
        val img3 = view.findViewById<View>(R.id.water_3_img3)
        val img4 = view.findViewById<View>(R.id.water_3_img4)
        val img5 = view.findViewById<View>(R.id.water_3_img5)

        val linear = view.findViewById<LinearLayout>(R.id.linear_3)
        // For example, size 2 gives dp2px(6f) of padding on all four sides.
        val p = SizeUtils.dp2px(3f * model.size)
        linear.setPadding(p, p, p, p)
        util.setScaledMargin(images, model.size, marginBottom = 10f)



        val base = model.size


        // Margins are applied to every group, including groups hidden later in this block.
        applyTopMargin(
            base,
            gData,gAddress,gPoint,gWeather,gNote
        )

        applyIconLayout(
            base,
            img1, img2, img3, img4, img5
        )


        if (model.isCLoLa) {
            // Coordinates from getLoLa are formatted by DataUtils.formatLoLa before display.
            WatermarkUtils2.setTextAnimated(point, DataUtils.formatLoLa(model.getLoLa()), animated)
            gPoint.visibility = View.VISIBLE
        } else gPoint.visibility = View.GONE

        val weather = view.findViewById<TextView>(R.id.weather)
        if (model.isWeather) {
            // Each "℃" is replaced by "°", so the shown weather keeps only the degree sign.
            WatermarkUtils2.setTextAnimated(weather, model.weather.replace("℃", "°"), animated)
            gWeather.visibility = View.VISIBLE
        } else gWeather.visibility = View.GONE

        val note = view.findViewById<TextView>(R.id.note)
        if (model.isNote) {
            WatermarkUtils2.setTextAnimated(note, model.note, animated)


            gNote.visibility = View.VISIBLE
        } else gNote.visibility = View.GONE

        // Both calls run on every construction, after all sections are bound.
        MyApplication.isLocationReady = false
        model.setWatermark(false)

        // Time is 16f times size and the other texts 14f times size; size 1.5 gives 24 and 21.
        WatermarkUtils2.styleTextColorSize(16f * model.size, model.textColor, time)
        WatermarkUtils2.styleTextColorSize(
            14f * model.size, model.textColor, data_, address, note, weather, point
        )

        // size multiplies the value already returned by SizeUtils.dp2px, and toInt drops the fraction.
        WatermarkUtils2.setViewSize(
            images,
            (model.size * SizeUtils.dp2px(42f)).toInt(),
            (model.size * SizeUtils.dp2px(42f)).toInt()
        )

        // The shadow goes to the five info texts only; the time text gets none.
        WatermarkUtils2.setShadowWithResColor(
            3f,
            3f,
            3f,
            R.color.black,
            data_,
            address,
            note,
            weather,
            point
        )
    }

}
