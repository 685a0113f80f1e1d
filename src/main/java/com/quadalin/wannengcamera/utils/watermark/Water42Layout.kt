/*
 * Binds one watermark model of type Water_42_Model onto an already inflated layout, doing all the
 * work once in the constructor. The model comes from the caller or, when none is given, from saved
 * JSON or fresh defaults, and it stays reachable through waterModel. Model flags then choose which
 * of the date, address, weather, title and custom rows are shown. Paddings, margins and text sizes
 * are scaled by model.size. The constructor ends by clearing the application's location-ready flag
 * and calling setWatermark(false).
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_42_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.ItemViewFactory
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * info may be null or a Water_42_Model; animation is passed to every animated text update, and
 * isWeekNull switches off the custom week text.
 */
class Water42Layout(info: Any?, layout: View, animation: Boolean, isWeekNull: Boolean) {

    var waterModel: BaseWaterModel? = null

    init {
        // With a null info, the model is parsed from the JSON stored under key "42", or built
        // fresh and init() is called when nothing is stored. Any other non-null info must be a
        // Water_42_Model, or the cast throws ClassCastException.
        val mWater42Model: Water_42_Model = info.let {
            if (info == null) {
                val currentJson = ConfigStore.getInstance().getString("42")
                if (currentJson != null) {
                    return@let Gson().fromJson(currentJson, Water_42_Model::class.java)
                } else {
                    return@let Water_42_Model().apply { init() }
                }
            }
            it as Water_42_Model
        }

        val helper = WatermarkUtils.Companion
        helper.resetLayout(layout)

        waterModel = mWater42Model
        // Clearing isMyWeek makes the date line below use week rather than myWeek.
        if (isWeekNull) mWater42Model?.isMyWeek = false

        val time = layout.findViewById<TextView>(R.id.time)
        val horizon = layout.findViewById<TextView>(R.id.horizon)
        val date = layout.findViewById<TextView>(R.id.date)
        val weather = layout.findViewById<TextView>(R.id.weather)
        val weatherTemperature = layout.findViewById<TextView>(R.id.weather)
        val address = layout.findViewById<TextView>(R.id.address)
        DataUtils.applyTimeSelection(
            mWater42Model!!,
            time,
            horizon,
            mWater42Model.iscTimeSelection,
            mWater42Model.timeSelection
        )
        if (mWater42Model.iscDate()) {
            date.visibility = View.VISIBLE
            // The week text follows the date with single spaces, so date "D" and week "W" display
            // as "D W ", with a trailing space.
            if (mWater42Model.isMyWeek) {
                WatermarkUtils2.setTextAnimated(
                    date,
                    mWater42Model.date + " " + mWater42Model.myWeek + " ",
                    animation
                )
            } else {
                WatermarkUtils2.setTextAnimated(
                    date,
                    mWater42Model.date + " " + mWater42Model.week + " ",
                    animation
                )
            }
        } else {
            date.visibility = View.GONE
        }
        if (mWater42Model.iscAddress()) {
            address.visibility = View.VISIBLE
            WatermarkUtils2.setTextAnimated(address, mWater42Model.address, animation)
        } else {
            address.visibility = View.GONE
        }
        if (mWater42Model.isWeather) {
            weather.visibility = View.VISIBLE
            val value = mWater42Model.weather
                .replace(MyApplication.init().SIGN, "", false)
            WatermarkUtils2.setTextAnimated(weather, value, animation)
        } else {
            weather.visibility = View.GONE
        }
        val title = layout.findViewById<TextView>(R.id.title)
        val titleLL = layout.findViewById<LinearLayout>(R.id.titleLL)
        val line = layout.findViewById<LinearLayout>(R.id.line)
        // The title flag also picks the drawable for the line view, either shape_line_42 or
        // shape_line_top_42.
        if (mWater42Model.isTitle()) {
            titleLL.visibility = View.VISIBLE
            line.setBackgroundResource(R.drawable.shape_line_42)
            WatermarkUtils2.setTextAnimated(title, mWater42Model.title, animation)
        } else {
            titleLL.visibility = View.GONE
            line.setBackgroundResource(R.drawable.shape_line_top_42)
        }

        val photographer = layout.findViewById<LinearLayout>(R.id.shootingLL)
        val imageIcon = layout.findViewById<ImageView>(R.id.image_42)
        val linearTop = layout.findViewById<LinearLayout>(R.id.linear_42)
        val strip = layout.findViewById<LinearLayout>(R.id.linear_42_bottom)
        val divider = layout.findViewById<View>(R.id.view_division)
        // One padding value is used for all four sides: 5sp times size, converted to pixels. For
        // example, size 1.2 gives 6sp. The bottom strip gets only the left and right padding.
        val margin = com.blankj.utilcode.util.SizeUtils.sp2px((5 * mWater42Model.size).toFloat())
        titleLL.setPadding(margin, margin, margin, margin)
        linearTop.setPadding(margin, margin, margin, margin)
        photographer.setPadding(margin, margin, margin, margin)
        strip.setPadding(margin, 0, margin, 0)
        helper.setImageSize(imageIcon, mWater42Model.size, 21, 23)
        helper.setDividerMargins(divider, mWater42Model.size, 3)
        helper.setMarginDp(divider, mWater42Model.size, top = 7f, bottom = 5f, left = 7.5f, right = 7.5f)
        helper.setMarginDp(time, mWater42Model.size, top = 2f)
        helper.setMarginDp(address, mWater42Model.size, top = 5f, bottom = 5f, left = 5f, right = 5f)

        // customList holds a JSON array of TitleTextInfo; malformed JSON makes Gson throw here.
        val mTitleTextInfos: List<TitleTextInfo> = Gson().fromJson(
            mWater42Model.customList,
            object : TypeToken<List<TitleTextInfo>>() {}.type
        )
        // The rows are cleared first, so binding the same layout again does not stack duplicate
        // rows. Only selected entries become rows, written as "title：value" with a full-width
        // colon.
        photographer.removeAllViews()
        for (titleTextInfo in mTitleTextInfos) {
            if (titleTextInfo.isSelect) {
                val text = titleTextInfo.title + "：" + titleTextInfo.value
                photographer.addView(
                    ItemViewFactory.createTitleOnlyHighlightItem(
                        layout.context,
                        text, mWater42Model.size, "#333333"
                    )
                )
            }
        }
        // The custom block is hidden when no entry is selected.
        photographer.visibility =
            if (photographer.childCount > 0) View.VISIBLE else View.GONE

        WatermarkUtils2.applyFont(
            4,
            time, horizon, title, date, weatherTemperature, weather, address
        )
        // Base text sizes are scaled by size: title 13, horizon 24, time 28, and date, weather and
        // address 12.5. For example, size 1.5 makes time 42.
        WatermarkUtils2.setTextSizeAll(13f * mWater42Model.size, title)
        WatermarkUtils2.styleTextColorSize(
            24f * mWater42Model.size,
            mWater42Model.textColor,
            horizon
        )
        WatermarkUtils2.styleTextColorSize(
            28f * mWater42Model.size,
            mWater42Model.textColor,
            time
        )
        WatermarkUtils2.styleTextColorSize(
            12.5f * mWater42Model.size,
            mWater42Model.textColor,
            date, weather, address
        )

        // These two calls run only after every view has been bound.
        MyApplication.isLocationReady = false
        mWater42Model.setWatermark(false)
    }
}
