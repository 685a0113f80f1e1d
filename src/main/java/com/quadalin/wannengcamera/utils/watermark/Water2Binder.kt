/*
 * Binds a watermark layout to a Water_2_Model, resolved from the argument, else from JSON under
 * key "2", else from a new initialized default. Padding, margins and icon sizes are scaled by the
 * model's size factor. Each row's text is written through setTextAnimated, using the caller's
 * isAnimated, only when that row's flag is on, and rows whose flag is off are hidden. Date and
 * time share one text view. Colors, sizes and shadows are applied last, after the location and
 * watermark flags are reset.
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
import com.quadalin.wannengcamera.info.waterModel.Water_2_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

class Water2Binder(watermarkModel: Any?, view: View, isAnimated: Boolean) {

    var model: BaseWaterModel? = null

    init {
        val water: Water_2_Model = if (watermarkModel == null) {
            val string: String? = ConfigStore.getInstance().getString("2")
            if (string != null) {
                Gson().fromJson(string, Water_2_Model::class.java)
            } else {
                Water_2_Model().apply { init() }
            }
        } else {
            // A non-null argument that is not a Water_2_Model makes this cast throw
            // ClassCastException.
            watermarkModel as Water_2_Model
        }

        WatermarkUtils.initWaterView(view)

        this.model = water

        val paddingLayout = view.findViewById<LinearLayout>(R.id.g_1)

        val contactTv = view.findViewById<TextView>(R.id.contact)
        val g2Time = view.findViewById<View>(R.id.g_time)
        val timeImg = view.findViewById<ImageView>(R.id.img_2_time)
        val addressImg = view.findViewById<ImageView>(R.id.img_2_address)
        val g2Address = view.findViewById<View>(R.id.g_address)

        // One padding value, 5 times the size factor passed through SizeUtils.dp2px, is used on all four
        // sides.
        val padding = com.blankj.utilcode.util.SizeUtils.dp2px(water.getSize() * 5f)
        // At getSize() 2 each side gets dp2px(10f) pixels.
        paddingLayout.setPadding(padding, padding, padding, padding)

        WatermarkUtils.setMargins(contactTv, water.getSize(), left = 2f)
        WatermarkUtils.setMargins(g2Time, water.getSize(), left = 7f)
        WatermarkUtils.setMargins(g2Address, water.getSize(), left = 3f)
        WatermarkUtils.setMargins(addressImg, water.getSize(), left = 2f)
        WatermarkUtils.setMargins(timeImg, water.getSize(), left = 1f)

        WatermarkUtils.setImageSize(timeImg, water.getSize(), 10, 10)
        WatermarkUtils.setImageSize(addressImg, water.getSize(), 10, 10)

        val titleTv = view.findViewById<TextView>(R.id.title)
        // When the flag is off the text is not rewritten, so any earlier text stays in the hidden
        // view.
        if (water.iscTitle()) {
            WatermarkUtils2.setTextAnimated(titleTv, water.getTitle(), isAnimated)
        }
        titleTv.visibility = if (water.iscTitle()) View.VISIBLE else View.GONE

        if (water.iscContact()) {
            // The contact value is shown after a fixed label, and the remark below does the same
            // with its own label.
            WatermarkUtils2.setTextAnimated(contactTv, "联系方式:${water.getContact()}", isAnimated)
        }
        contactTv.visibility = if (water.iscContact()) View.VISIBLE else View.GONE

        val remarkTv = view.findViewById<TextView>(R.id.remark)
        if (water.iscRemark()) {
            WatermarkUtils2.setTextAnimated(remarkTv, "业务简介:${water.getRemark()}", isAnimated)
        }
        remarkTv.visibility = if (water.iscRemark()) View.VISIBLE else View.GONE

        val timeTv = view.findViewById<TextView>(R.id.time)
        // The time group is shown if either flag is on. With only the date flag the text is just
        // the date, and with both it is the date, a tab, then the time.
        if (water.iscDate() || water.iscTime()) {
            g2Time.visibility = View.VISIBLE

            var timeStr = ""
            if (water.iscDate()) {
                // Every occurrence of MyApplication.init().SIGN is removed from the date, and the
                // match is case-sensitive.
                timeStr += water.getDate().replace(
                    MyApplication.init().SIGN, "", false
                )
            }
            if (water.iscTime()) {
                // The tab is added only if some date text is already present. A date that is empty
                // after removing SIGN therefore gets no leading tab.
                if (timeStr.isNotEmpty()) timeStr += "\t"
                timeStr += water.getTime()
            }
            WatermarkUtils2.setTextAnimated(timeTv, timeStr, isAnimated)
        } else {
            g2Time.visibility = View.GONE
        }

        val addressTv = view.findViewById<TextView>(R.id.address)
        // Only the g_address container is toggled; addressTv keeps its old text when the flag is
        // off.
        if (water.iscAddress()) {
            WatermarkUtils2.setTextAnimated(addressTv, water.getAddress(), isAnimated)
            g2Address.visibility = View.VISIBLE
        } else {
            g2Address.visibility = View.GONE
        }

        MyApplication.isLocationReady = false
        water.setWatermark(false)

        // At size factor 1.5 the title, contact and remark are 18, and the time and address are
        // 15.
        WatermarkUtils2.styleTextColorSize(
            water.getSize() * 12f,
            water.getTextColor(),
            titleTv, contactTv, remarkTv
        )
        WatermarkUtils2.styleTextColorSize(
            water.getSize() * 10f,
            water.getTextColor(),
            timeTv, addressTv
        )
        
        WatermarkUtils2.applyShadowLarge(titleTv, contactTv, addressTv, remarkTv, timeTv)

    }
}
