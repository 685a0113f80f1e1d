/*
 * Builds watermark template 37 on an existing view tree. It picks a model, scales the margins,
 * image sizes and text sizes of the views it finds by the model's size factor, and fills the
 * number, custom and address lines. Each line's container is shown only when its flag is set. The
 * resolved model is kept in the model property, and two flags are cleared once the views are
 * filled.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_37_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.TimeIndicator37
import com.google.gson.Gson

class Water37Layout(model: Any?, parentView: View, animate: Boolean) {
    var model: BaseWaterModel? = null

    init {
        // A model passed in is used as is, and a non-null argument of another type makes the cast
        // throw ClassCastException. With null, the JSON saved under key 37 is parsed with Gson.
        // With no saved JSON, a fresh model is initialised.
        val dModel = model as Water_37_Model? ?: run {
            val json = ConfigStore.instance().getString("37")
            if (json != null) {
                Gson().fromJson(json, Water_37_Model::class.java)
            } else {
                Water_37_Model().apply { init() }
            }
        }
        WatermarkUtils.prepareView(parentView)
        this.model = dModel
        val time = parentView.findViewById<TimeIndicator37>(R.id.timeIndicator)
        val number = parentView.findViewById<TextView>(R.id.number)
        val custom = parentView.findViewById<TextView>(R.id.custom)
        val address = parentView.findViewById<TextView>(R.id.address)
        val linear37 = parentView.findViewById<LinearLayout>(R.id.linear_37)
        val stampLL = parentView.findViewById<LinearLayout>(R.id.numberLL)
        val customLL = parentView.findViewById<LinearLayout>(R.id.customLL)
        val addressLL = parentView.findViewById<LinearLayout>(R.id.addressLL)
        val img1 = parentView.findViewById<ImageView>(R.id.img_37_1)
        val img2 = parentView.findViewById<ImageView>(R.id.img_37_2)
        val img3 = parentView.findViewById<ImageView>(R.id.img_37_3)

        // The left padding scales with dModel.size before SizeUtils.dp2px is applied. For example, size 2
        // passes 10f.
        linear37.setPadding(SizeUtils.dp2px(5f * dModel.size), 0, 0, 0)
        WatermarkUtils.setMargins(stampLL, dModel.size, left = 8f)
        WatermarkUtils.setMargins(customLL, dModel.size, left = 5f)
        WatermarkUtils.setMargins(addressLL, dModel.size, left = 5f)
        WatermarkUtils.setMargins(number, dModel.size, right = 15f)
        WatermarkUtils.setMargins(custom, dModel.size, right = 15f)
        WatermarkUtils.setMargins(address, dModel.size, right = 15f)
        WatermarkUtils.setSize(img1, dModel.size, 16, 6)
        WatermarkUtils.setSize(img2, dModel.size, 16, 6)
        WatermarkUtils.setSize(img3, dModel.size, 16, 6)

        // Text size scales linearly with the size factor, so size 2 gives 30f for all three text
        // lines.
        val fontSize = 15f * dModel.size
        WatermarkUtils2.styleTextColorSize(fontSize, dModel.textColor, number, custom, address)
        time.setTimeText(dModel.time)
        time.setDateText(dModel.date, dModel.size)
        WatermarkUtils2.applyShadowLarge(number, custom, address)
        WatermarkUtils2.applyFont(1, number, custom, address)
        // The number line joins the name and value with a colon and three spaces, so numberName No
        // and waterNumber 12 show as No:   12.
        WatermarkUtils2.setTextAnimated(number, dModel.numberName + ":   " + dModel.waterNumber, animate)
        // Text is set even when its row is hidden, and only the row container's visibility follows
        // the flag.
        stampLL.visibility = if (dModel.isWaterStatus) View.VISIBLE else View.GONE
        WatermarkUtils2.setTextAnimated(custom, dModel.custom, animate)
        customLL.visibility = if (dModel.iscCustom) View.VISIBLE else View.GONE
        WatermarkUtils2.setTextAnimated(address, dModel.address, animate)
        addressLL.visibility = if (dModel.iscAddress()) View.VISIBLE else View.GONE
        // Both flags are cleared after every build, so they read false until other code sets them
        // again.
        MyApplication.isLocationReady = false
        dModel.watermark = false
    }
}
