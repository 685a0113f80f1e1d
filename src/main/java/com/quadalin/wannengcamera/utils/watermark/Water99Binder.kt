/*
 * Binds a watermark layout to a Water_99_Model, resolved from the argument, else from JSON under
 * key "99", else from a new initialized default. A panel holding the date and time shows when
 * either is enabled, and it takes the model's background transparency and a size scaled from a
 * base of 170 by 85. The date and time are drawn in a fixed dark color. The remark and address
 * rows use the model's text color, which also tints their icons. Margins and text sizes all scale
 * with the model's size factor.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_99_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water99Binder(model: Any?, view: View) {
    var model: BaseWaterModel? = null
    init {
        // Each branch below assigns this variable exactly once before it is used.
        var water :Water_99_Model

        if (model == null)
        {
            val string : String? = ConfigStore.getInstance().getString("99")
            if (string != null) {
                water = Gson().fromJson(
                    string,
                    Water_99_Model::class.java
                )
            }

            else
            {
                water =  Water_99_Model()

                water.init()
            }
        }
        else
        {
            // This cast throws ClassCastException if the argument is some other model type.
            water =  model as Water_99_Model
        }

        WatermarkUtils.initWaterView(view)

        this.model = water

        val dateTv = view.findViewById<TextView>(R.id.item_99_date)

        val timeTv = view.findViewById<TextView>(R.id.item_99_time)

        val remarkTv = view.findViewById<TextView>(R.id.item_99_remark)

        val addressTv = view.findViewById<TextView>(R.id.item_99_address)

        val relativeLayout = view.findViewById<RelativeLayout>(R.id.item_99_linear)

        // The panel is hidden only when both the date and time flags are off. Each text view
        // inside it is also toggled by its own flag further down.
        relativeLayout.setVisibility(if (water.iscDate() || water.iscTime()) View.VISIBLE else View.GONE)

        WatermarkUtils.setBgTransparency(water.getBgTransparency(), relativeLayout)

        // The panel's base size of 170 by 85 is passed together with the size factor.
        WatermarkUtils.setViewSize(water.getSize(), 170f, 85f, relativeLayout)

        WatermarkUtils2.applyFont(
            12,
            dateTv, timeTv)

        WatermarkUtils2.applyFont(13, remarkTv, addressTv)


        val linearLayout1 = view.findViewById<LinearLayout>(R.id.linear_99_1)

        val linearLayout2 = view.findViewById<LinearLayout>(R.id.linear_99_2)

        WatermarkUtils.setMargins(dateTv, water.getSize(), false, 15f)

        WatermarkUtils.setMargins(timeTv, water.getSize(), false, top = 7f)

        WatermarkUtils.setMargins(linearLayout1, water.getSize(), right = 3f)

        WatermarkUtils.setMargins(remarkTv, water.getSize(), right = 5f)

        WatermarkUtils.setMargins(addressTv, water.getSize(), right = 7f)

        WatermarkUtils.setMargins(linearLayout2, water.getSize(), left = 5f, right = 3f)
        dateTv.setText(water.getDate())

        dateTv.setVisibility(if (water.iscDate()) View.VISIBLE else View.GONE)

        // The date and time always use #414141 instead of the model's text color. At size factor
        // 1.0 the date is 17 and the time is 38.
        WatermarkUtils2.styleTextColorSize(
            water.getSize() * 17f,
            "#414141",
            dateTv)
        timeTv.setText(water.getTime())
        timeTv.setVisibility(if (water.iscTime()) View.VISIBLE else View.GONE)
        WatermarkUtils2.styleTextColorSize(
            water.getSize() * 38f,
            "#414141",
            timeTv)

        remarkTv.setText(water.getRemark())

        // The remark text and its icon imageView1 are both toggled by isRemark(), while the
        // address row uses iscAddress().
        remarkTv.setVisibility(if (water.isRemark()) View.VISIBLE else View.GONE)

        addressTv.setText(water.getAddress())

        addressTv.setVisibility(if (water.iscAddress()) View.VISIBLE else View.GONE)

        WatermarkUtils2.styleTextColorSize(
            water.getSize() * 15f,
            water.getTextColor(),
            remarkTv, addressTv)

        val imageView1 = view.findViewById<ImageView>(R.id.item_99_img1)
        imageView1.setVisibility((if (water.isRemark()) View.VISIBLE else View.GONE))
        // Color.parseColor throws IllegalArgumentException if the model's text color string cannot
        // be parsed. That would stop the binding before the icon sizes and flags below are set.
        imageView1.setColorFilter(Color.parseColor(water.getTextColor()))
        WatermarkUtils.setViewSize(water.getSize(), 12f, 12f, imageView1)

        val imageView2 = view.findViewById<ImageView>(R.id.item_99_img2)
        imageView2.setVisibility((if (water.iscAddress()) View.VISIBLE else View.GONE))
        imageView2.setColorFilter(Color.parseColor(water.getTextColor()))
        WatermarkUtils.setViewSize(water.getSize(), 12f, 12f, imageView2)

        // The location-ready and watermark flags are reset only after every view has been bound.
        MyApplication.isLocationReady = false
        water.setWatermark(false)
    }
}
