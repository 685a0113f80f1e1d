/*
 * Binds a Water_64_Model onto an inflated watermark view, all inside the constructor. The model is
 * the caller's object if one is passed, else JSON stored under key "64" in ConfigStore, else a
 * fresh default after init(). The constructor looks up child views by id and shows or hides each
 * one from the model's flags. It scales padding, margins, text sizes and icon sizes by model.size
 * and tints text and icons with model.textColor. The bound model is exposed through waterModel,
 * and the last steps leave both MyApplication.isLocationReady and the model's watermark flag
 * false.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_64_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water64Binder(data: Any?, view: View, flag: Boolean) {

    /**
     * Holds the model that was actually bound, whichever of the three sources supplied it, so
     * callers can read back the settings in effect.
     */
    var waterModel: BaseWaterModel? = null

    init {
        val water64Model: Water_64_Model
        // Without a model, fall back to the stored settings, else to defaults
        if (data == null) {
            val json = ConfigStore.getInstance().getString("64")
            if (json != null) {
                water64Model = Gson().fromJson(json, Water_64_Model::class.java)
            } else {
                water64Model = Water_64_Model().apply {
                    init()
                }
            }
        } else {
            // A non-null data of any other type throws ClassCastException here; no conversion is
            // attempted.
            water64Model = data as Water_64_Model

        }
        WatermarkUtils.initWaterView(view)

        waterModel = water64Model
        val item64Date = view.findViewById<TextView>(R.id.item_64_date)
        val item64Time = view.findViewById<TextView>(R.id.item_64_time)
        val item64Remark = view.findViewById<TextView>(R.id.item_64_remark)
        val item64Address = view.findViewById<TextView>(R.id.item_64_address)
        val item64Linear = view.findViewById<LinearLayout>(R.id.item_64_linear)
        val linear64 = view.findViewById<LinearLayout>(R.id.linear_64)
        val linear64Address = view.findViewById<LinearLayout>(R.id.linear_64_address)
        // The date/time container is hidden when neither date nor time is enabled, so its padding
        // and background never show as an empty box.
        item64Linear.visibility = if (water64Model.iscDate() || water64Model.iscTime()) View.VISIBLE else View.GONE


        WatermarkUtils.setBgTransparency(water64Model.bgTransparency, item64Linear)

        WatermarkUtils2.applyFont(12,
            item64Date, item64Time
        )
        WatermarkUtils2.applyFont(9,
            item64Remark, item64Address
        )

        // Padding grows with the model's size factor: at size 1.0 it is 12dp top/bottom and 15dp
        // left/right; at 1.5 it is 18dp and 22.5dp, converted to pixels before use.
        var getPaddingTB = SizeUtils.dp2px(12f * water64Model.size)
        var getPaddingLR = SizeUtils.dp2px(15f * water64Model.size)

        WatermarkUtils
            .setScaledMargins(item64Linear, water64Model.size, false, 0f, 5f, 0f, 0f)
        WatermarkUtils
            .setScaledMargins(item64Time, water64Model.size, false, 15f, 0f, 0f, 0f)
        WatermarkUtils
            .setScaledMargins(linear64, water64Model.size, false, 0f, 0f, 3f, 0f)
        WatermarkUtils
            .setScaledMargins(item64Remark, water64Model.size, false, 0f, 0f, 5f, 0f)
        WatermarkUtils
            .setScaledMargins(linear64Address, water64Model.size, false, 5f, 0f, 3f, 0f)

        WatermarkUtils
            .setScaledMargins(item64Address, water64Model.size, false, 0f, 0f, 7f, 0f)
        // The padding applies to the date/time container only, not to the remark and address rows.
        item64Linear.setPadding(getPaddingLR, getPaddingTB, getPaddingLR, getPaddingTB)


        item64Date.text = (water64Model.date)
        item64Date.visibility = if (water64Model.iscDate()) View.VISIBLE else View.GONE

        WatermarkUtils2.styleTextColorSize(
            (16f * water64Model.size),
            water64Model.textColor,
            item64Date
        )


        item64Time.text = (water64Model.time)
        item64Time.visibility = if (water64Model.iscTime()) View.VISIBLE else View.GONE

        // The time is the largest text, at 42 × size: 42sp-scale at size 1.0 against 16 for date
        // and remark and 14 for address.
        WatermarkUtils2.styleTextColorSize(
            (42f * water64Model.size),
            water64Model.textColor,
            item64Time
        )

        item64Remark.text = (water64Model.remark)
        // The remark's visibility comes from the iscRemark property, while date, time and address
        // use method calls.
        item64Remark.visibility = if (water64Model.iscRemark) View.VISIBLE else View.GONE

        WatermarkUtils2.styleTextColorSize(
            (16f * water64Model.size),
            water64Model.textColor,
            item64Remark
        )

        item64Address.text = (water64Model.address)
        item64Address.visibility = if (water64Model.iscAddress()) View.VISIBLE else View.GONE
        WatermarkUtils2.styleTextColorSize(
            (14f * water64Model.size),
            water64Model.textColor,
            item64Address
        )

        var item64Img1 = view.findViewById<ImageView>(R.id.item_64_img1)
        // The remark icon follows the same flag as the remark text, so the two appear and vanish
        // together.
        item64Img1.visibility = if (water64Model.iscRemark) View.VISIBLE else View.GONE
        // textColor must be a colour string Color.parseColor accepts, such as "#FFFFFF", or this
        // line throws IllegalArgumentException.
        item64Img1.setColorFilter(android.graphics.Color.parseColor(water64Model.textColor))
        WatermarkUtils.setViewSize(
            water64Model.size,
            (12f),
            (12f),
            item64Img1
        )
        // The variable is reused for the address icon, which is tinted and sized the same way but
        // follows the address flag.
        item64Img1 = view.findViewById<ImageView>(R.id.item_64_img2)
        item64Img1.visibility = if (water64Model.iscAddress()) View.VISIBLE else View.GONE
        item64Img1.setColorFilter(android.graphics.Color.parseColor(water64Model.textColor))
        WatermarkUtils.setViewSize(
            water64Model.size,
            (12f),
            (12f),
            item64Img1
        )
        // Both flags are cleared only after every view is bound, so whoever reads them afterwards
        // sees false.
        MyApplication.isLocationReady = false
        water64Model.watermark = false

    }
}
