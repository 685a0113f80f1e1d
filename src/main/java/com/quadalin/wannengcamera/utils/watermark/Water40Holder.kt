/*
 * Binds a saved or supplied Water_40_Model onto a watermark layout showing the time, a date with
 * weekday, and an address. The constructor resolves the model and can force the plain weekday. It
 * sets each text through WatermarkUtils2.setTextAnimated, passing isAnimation, and hides the rows
 * whose switches are off. It then applies shadow, fonts, text size and color, and margins scaled
 * by model.size.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_40_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

class Water40Holder {

    var model: BaseWaterModel? = null

    constructor(
        baseWaterModel: Any?,
        itemView: View,
        isAnimation: Boolean,
        isSetMyWeekFalse: Boolean
    ) {
        // 初始化
        val water40Model =
            if (baseWaterModel == null) {
                // Without a passed model, the JSON saved under key "40" is parsed; if nothing is
                // saved, a new model initialised by init() is used. A non-null argument must be a
                // Water_40_Model.
                val key = ConfigStore.getInstance().getString("40")
                if (key != null) {
                    Gson().fromJson(key, Water_40_Model::class.java)
                } else {
                    Water_40_Model().apply { init() }
                }
            } else {
                baseWaterModel as Water_40_Model
            }
        WatermarkUtils.setupRootView(itemView)
        this@Water40Holder.model = water40Model

        // This clears isMyWeek on the model object itself, so the date below uses week instead of
        // myWeek, and a passed-in model keeps that change.
        if (isSetMyWeekFalse && water40Model != null) {
            water40Model.isMyWeek = false
        }

        // 设置开关
        val time = itemView.findViewById<TextView>(R.id.time)
        if (water40Model.iscTime()) {
            WatermarkUtils2.setTextAnimated(time, water40Model.time, isAnimation)
            time.visibility = View.VISIBLE
        } else {
            time.visibility = View.GONE
        }
        val date = itemView.findViewById<TextView>(R.id.date)
        if (water40Model.iscDate()) {
            // The date line is the date, one space, then myWeek or week depending on isMyWeek.
            if (water40Model.isMyWeek) {
                WatermarkUtils2.setTextAnimated(
                    date,
                    water40Model.date + " " + water40Model.myWeek,
                    isAnimation
                )
            } else {
                WatermarkUtils2.setTextAnimated(
                    date,
                    water40Model.date + " " + water40Model.week,
                    isAnimation
                )
            }
            date.visibility = View.VISIBLE
        } else {
            date.visibility = View.GONE
        }
        val address = itemView.findViewById<TextView>(R.id.address)
        if (water40Model.iscAddress()) {
            WatermarkUtils2.setTextAnimated(address, water40Model.address, isAnimation)
            address.visibility = View.VISIBLE
        } else {
            address.visibility = View.GONE
        }

        WatermarkUtils2.applyShadowLarge(date, address, time)
        WatermarkUtils2.applyFont(3, time)
        WatermarkUtils2.applyFont(1, date, address)


        // 设置字体大小和颜色
        WatermarkUtils2.styleTextColorSize(
            27f * water40Model.size,
            water40Model.textColor,
            time
        )
        // Time text is 27 and date/address text is 14, both multiplied by size, e.g. 32.4 and 16.8
        // at size 1.2.
        WatermarkUtils2.styleTextColorSize(
            14f * water40Model.size,
            water40Model.textColor,
            date, address
        )

        MyApplication.isLocationReady = false
        water40Model.setWatermark(false)

        // 设置大小
        val linear40 = itemView.findViewById<LinearLayout>(R.id.linear_40)
        val viewDivision: View = itemView.findViewById(R.id.view_division)
        // Margins are scaled by size. At size 1.2 the container's bottom margin is 7 × 1.2 = 8.4,
        // and the divider, sized 19 by 2 before scaling, gets a top margin of 6 and a bottom
        // margin of 3.6.
        WatermarkUtils.setScaledMargins(linear40, water40Model.size, bottom = 7f)
        WatermarkUtils.setScaledMargins(viewDivision, water40Model.size, top = 5f, bottom = 3f)
        WatermarkUtils.setScaledMargins(address, water40Model.size, left = 4f)
        WatermarkUtils.setScaledSize(viewDivision, water40Model.size, 19, 2)

    }
}
