/*
 * Fills a watermark layout from a Water_67_Model with a title, a combined time/date line, an
 * address and small icons. The model comes from the argument, else from JSON saved under key "67",
 * else from a new initialised instance. Margins and icon sizes are scaled by the model's size
 * before any text is set. Each part is then shown or hidden by the model's flags and given fonts,
 * colours and shadows. The global and model isWatermark flags are cleared at the end.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_67_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
class Watermark67Binder(modelProperty: Any?, view: View, isA: Boolean) {
    private var model: BaseWaterModel? = null

    init {
        val temp = if (modelProperty == null) {
            val json = ConfigStore.getInstance().getString("67")

            if (json != null) {
                val jsonDecoder = Gson()
                jsonDecoder.fromJson(json, Water_67_Model::class.java)
            } else {
                Water_67_Model().apply { init() }
            }
        } else {
            // A non-null argument of any other type makes this cast throw ClassCastException.
            modelProperty as Water_67_Model
        }
        WatermarkUtils.prepareWatermarkView(view)
        model = temp

        val title = view.findViewById<TextView>(R.id.item_67_title)
        val linear67_1 = view.findViewById<LinearLayout>(R.id.item_67_linear)
        val linear67_2 = view.findViewById<LinearLayout>(R.id.linear_67)
        val timeIcon = view.findViewById<ImageView>(R.id.item_67_img)
        val time67_1 = view.findViewById<ImageView>(R.id.img_67_1)
        val time67_2 = view.findViewById<ImageView>(R.id.img_67_2)

        WatermarkUtils.setMargins(linear67_1, temp.size, right = 4f)

        WatermarkUtils.setMargins(title, temp.size, right = 8f, bottom = 8f)

        WatermarkUtils.setScaledSize(time67_1, temp.size, 9, 8)
        WatermarkUtils.setScaledSize(time67_2, temp.size, 9, 8)
        WatermarkUtils.setScaledSize(timeIcon, temp.size, 13, 23)

        WatermarkUtils.setMargins(time67_2, temp.size, top = 9f)
        WatermarkUtils.setMargins(linear67_2, temp.size, right = 8f)


        title.text = temp.title
        title.visibility = if (temp.iscTitle) View.VISIBLE else View.GONE
        // The container linear67_1 follows the same title flag, so turning the title off also
        // removes that row.
        linear67_1.visibility = if (temp.iscTitle) View.VISIBLE else View.GONE
        val timeText = view.findViewById<TextView>(R.id.item_67_time)
        // With both flags on, the text is the time, a space, then the date. With neither flag on,
        // no branch runs and the old text stays, but the view is hidden just below.
        if (temp.iscTime() && temp.iscDate()) {
            timeText.text = "${temp.time} ${temp.date}"
        } else if (temp.iscTime() && !temp.iscDate()) {
            timeText.text = temp.time
        } else if (!temp.iscTime() && temp.iscDate()) {
            timeText.text = temp.date
        }
        timeText.visibility =
            if (temp.iscDate() || temp.iscTime()) View.VISIBLE else View.GONE
        // The icon is hidden only when date, time and address are all off. It stays for address
        // alone even though the time line is then gone.
        timeIcon.visibility =
            if (temp.iscDate() || temp.iscTime() || temp.iscAddress()) View.VISIBLE else View.GONE
        val address = view.findViewById<TextView>(R.id.item_67_address)
        address.text = temp.address
        address.visibility = if (temp.iscAddress()) View.VISIBLE else View.GONE
        WatermarkUtils2.applyFont(1, title, address)
        WatermarkUtils2.applyFont(7, timeText)
        var textColor = temp.textColor
        // The title uses 16.5 times size and the time and address lines use 11.5 times size; at
        // size 2 that is 33 and 23.
        WatermarkUtils2.styleTextColorSize(16.5f * temp.size, textColor, title)

        // This re-reads the same colour, so the title and the lower lines share one textColor.
        textColor = temp.textColor
        WatermarkUtils2.styleTextColorSize(11.5f * temp.size, textColor, timeText, address)
        WatermarkUtils2.applyShadowLarge(title, timeText, address)
        MyApplication.isWatermark = false
        temp.isWatermark = false

    }

    /**
     * Setting replaces only the stored reference; the views bound in init are not touched.
     */
    var modelProperty: BaseWaterModel?
        get() = model
        set(modelProperty) {
            model = modelProperty
        }
}
