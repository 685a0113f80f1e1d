/*
 * Binds a Water_43_Model to a watermark layout with a date line, a split hour/minute time block,
 * an address and an image. The model comes from the argument when given, else from JSON saved
 * under key "43", else from a new initialised instance. Each section is shown or hidden by the
 * model's flags, filled through setTextAnimated (animated when isA is true), then sized by the
 * model's size factor and styled. Both the global and the model's isWatermark flags end up false.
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
import com.quadalin.wannengcamera.info.waterModel.Water_43_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

class Watermark43Binder(modelProperty: Any?, view: View, isA: Boolean, clearMyWeek: Boolean) {

    private var model: BaseWaterModel? = null

    init {
        val temp = if (modelProperty == null) {
            val json = ConfigStore.getInstance().getString("43")

            if (json != null) {
                val jsonDecoder = Gson()
                jsonDecoder.fromJson(json, Water_43_Model::class.java)
            } else {
                Water_43_Model().apply { init() }
            }
        } else {
            // A non-null argument of any other type makes this cast throw ClassCastException.
            modelProperty as Water_43_Model
        }

        WatermarkUtils.prepareWatermarkView(view)

        model = temp
        // This must run before sWeek is chosen below, so that clearMyWeek forces the regular week
        // text instead of myWeek.
        if (clearMyWeek) {
            temp?.isMyWeek = false
        }

        val date = view.findViewById<TextView>(R.id.date)
        val time1 = view.findViewById<TextView>(R.id.time1)
        val time2 = view.findViewById<TextView>(R.id.time2)
        val timeLL = view.findViewById<LinearLayout>(R.id.timeLL)
        val address = view.findViewById<TextView>(R.id.address)
        val timeImg = view.findViewById<ImageView>(R.id.item_43_img)

        WatermarkUtils.setMargins(timeImg, temp.size, left = 5f, right = 6f, bottom = 6f)

        date.visibility = if (temp.iscDate()) View.VISIBLE else View.GONE
        val sWeek = if (temp.isMyWeek ) {
            temp.myWeek
        } else {
            temp.week
        }
        WatermarkUtils2.setTextAnimated(date,"${temp.date} $sWeek",isA)
        if (temp.iscTime()) {
            timeLL.visibility = View.VISIBLE
            // The time must contain a colon: "08:30" gives "08" to time1 and "30" to time2;
            // without a colon, index 1 does not exist and the lookup throws.
            val timeSplit = temp.time.split(":")
            WatermarkUtils2.setTextAnimated(time1, timeSplit[0], isA)
            WatermarkUtils2.setTextAnimated(time2, timeSplit[1], isA)
        } else {
            timeLL.visibility = View.GONE
        }

        if (temp.iscAddress()) {
            address.visibility = View.VISIBLE
            WatermarkUtils2.setTextAnimated(address, temp.address, isA)
        } else {
            address.visibility = View.GONE
        }

        // Every size here scales linearly with size, so a size of 1.2 gives 66 for the time
        // digits, 20.4 for the date and 19.2 for the address.
        WatermarkUtils2.styleTextColorSize(55f * temp.size, temp.textColor, time1, time2)
        WatermarkUtils2.styleTextColorSize(17f * temp.size, temp.textColor, date)
        WatermarkUtils2.styleTextColorSize(16f * temp.size, temp.textColor, address)

        WatermarkUtils.scaleView(temp.size, 8f, 28f, timeImg)
        WatermarkUtils2.applyFont(1, date, address)
        WatermarkUtils2.applyFont(7, time1, time2)

        WatermarkUtils2.applyShadowLarge(date, address, time1, time2)
        MyApplication.isWatermark = false
        temp.isWatermark = false
    }

    /**
     * Setting replaces only the stored reference; the views bound in init are not redrawn.
     */
    var modelProperty: BaseWaterModel?
        get() = model
        set(modelProperty) {
            model = modelProperty
        }

}
