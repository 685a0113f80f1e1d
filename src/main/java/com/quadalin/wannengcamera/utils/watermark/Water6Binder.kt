/*
 * Builds watermark style 6, which shows coordinate, address and time lines inside a padded
 * LinearLayout. The Water_6_Model is resolved like in the other binders: an explicit savedModel,
 * then the JSON under "6", then a default from init(). The address and time lines each appear only
 * when their model flags are set. Unlike the other binders, it never touches
 * WatermarkUtils2.currentWaterModel. It ends by resetting the location flags and then styling all
 * four text views the same way.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_6_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

/**
 * 6号水印绑定器
 * 经纬度/地址/时间水印
 */
class Water6Binder(savedModel: Any?, root: View, animate: Boolean) {

    var waterModel: BaseWaterModel? = null

    init {
        // A non-null savedModel of another type throws ClassCastException at the cast below.
        val model: Water_6_Model = if (savedModel == null) {
            val js = ConfigStore.getInstance().getString("6")
            if (js != null) {
                Gson().fromJson(js, Water_6_Model::class.java)
            } else {
                Water_6_Model().apply { init() }
            }
        } else {
            savedModel as Water_6_Model
        }

        WatermarkUtils.helper.initBase(root)
        waterModel = model

        val lo = root.findViewById<TextView>(R.id.lo)
        val la = root.findViewById<TextView>(R.id.la)

        val linear_6 = root.findViewById<LinearLayout>(R.id.linear_6)
        val paddingBase = SizeUtils.dp2px(5f * model.size)
        // The padding is equal on all sides, for example dp2px(10f) at a size of 2.
        linear_6.setPadding(paddingBase, paddingBase, paddingBase, paddingBase)

        // 经纬度
        DataUtils.applyLoLa(lo, la, model.loLa, model.isCLoLa)

        // 地址显示
        val address = root.findViewById<TextView>(R.id.address)
        // The address is shown with the fixed "地址：" prefix.
        if (model.iscAddress()) {
            WatermarkUtils2.setTextAnimated(address, "地址：" + model.address, animate)
            address.visibility = View.VISIBLE
        } else {
            address.visibility = View.GONE
        }

        // 时间显示
        val time = root.findViewById<TextView>(R.id.time)
        // Date only gives "时间：" plus the date and a trailing tab, time only gives "时间：" plus the
        // time, and both give the date, a tab, then the time.
        if (model.iscDate() || model.iscTime()) {
            time.visibility = View.VISIBLE
            var timeText = "时间："
            if (model.iscDate()) {
                timeText += model.date + "\t"
            }
            if (model.iscTime()) {
                timeText += model.time
            }
            WatermarkUtils2.setTextAnimated(time, timeText, animate)
        } else {
            time.visibility = View.GONE
        }

        // These flags are reset after every style-6 bind, as in style 22.
        MyApplication.isLocationReady = false
        model.isWatermark = false

        // Styling runs after the text is set and also covers hidden views. All four get 12 times
        // model.size and the large shadow.
        WatermarkUtils2.styleTextColorSize(12f * model.size, model.textColor, lo, la, address, time)
        WatermarkUtils2.applyShadowLarge(lo, la, address, time)
    }
}
