/*
 * Builds watermark template 87 on an inflated view, all inside the constructor. It picks the model
 * from the argument, the JSON stored under key "87", or a default. It writes time, date
 * (optionally with a custom week), address, coordinates and remark as plain text. It sets each
 * view's visibility from its model flag and scales padding, margins and text size by model.size.
 * It then applies an orange line, the background transparency, a font and the mark, and finally
 * clears MyApplication.isLocationReady and calls setWatermark(false).
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_87_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water87ViewBinder(data: Any?, view: View, animated: Boolean, resetWeek: Boolean) {
    var model: BaseWaterModel? = null

    init {
        // Without passed data, use the stored settings or fall back to defaults
        val model = (data as Water_87_Model?) ?: run {
            val json = ConfigStore.getInstance().getString("87")
            if (json != null) Gson().fromJson(json, Water_87_Model::class.java)
            else Water_87_Model().also { it.init() }
        }

        val util = WatermarkUtils.helper
        util.initWatermarkView(view)

        this.model = model

        // This must come before the isMyWeek check that builds the date text.
        if (resetWeek) model.isMyWeek = false

        val time = view.findViewById<TextView>(R.id.item_87_time)
        val data_ = view.findViewById<TextView>(R.id.item_87_date)
        val addressTitle = view.findViewById<TextView>(R.id.item_87_title)
        val address = view.findViewById<TextView>(R.id.item_87_address)
        val la = view.findViewById<TextView>(R.id.item_87_lalo)
        val remark = view.findViewById<TextView>(R.id.item_87_remark)
        val linearMake = view.findViewById<LinearLayout>(R.id.linear_make)
        val lineView87 = view.findViewById<View>(R.id.line_view_87)
        val linear87 = view.findViewById<LinearLayout>(R.id.linear_87)

        // Spacing steps are multiples of size. For example, size 2 feeds 2, 4, 6, 10 and 24 into
        // SizeUtils.dp2px.
        val p1 = SizeUtils.dp2px(1f * model.size)
        val p2 = SizeUtils.dp2px(2f * model.size)
        val p3 = SizeUtils.dp2px(3f * model.size)
        val p5 = SizeUtils.dp2px(5f * model.size)
        val p12 = SizeUtils.dp2px(12f * model.size)

        // Only the left and top get padding here: one step on the left and two steps on top.
        linearMake.setPadding(p1, p2, 0, 0)

        util.setScaledMargin(data_, model.size, marginTop = 5f)
        addressTitle.setPadding(p12, p3, p12, p3)
        // The line view is scaled through the helper with size and the factor 4.
        util.setScaledLineSize(lineView87, model.size, 4)
        linear87.setPadding(p5, p3, p5, 0)
        address.setPadding(0, p3, 0, p3)
        la.setPadding(0, p3, 0, p3)

        util.setScaledMargin(la, model.size, marginTop = 3f)
        util.setScaledMargin(remark, model.size, marginTop = 3f)

        // The line color is fixed and does not follow model.textColor.
        lineView87.setBackgroundColor(Color.parseColor("#F96810"))

        val bgTran = model.bgTransparency
        // The same model.bgTransparency value is handed to both the title and the line view.
        util.setBgTransparency(bgTran, addressTitle, lineView87)

        // The title gets its size directly and is skipped by the color calls below, so its color
        // comes from the layout.
        addressTitle.textSize = 16f * model.size

        time.text = model.time
        time.visibility = if (model.iscTime()) View.VISIBLE else View.GONE

        if (model.isMyWeek) {
            // With the custom week on, DataUtils.joinDateWeek joins the date and myWeek; otherwise
            // only the date is shown, with no week.
            val data = DataUtils.joinDateWeek(model.date, model.myWeek)
            data_.text = data
        } else {
            data_.text = model.date
        }
        data_.visibility = if (model.iscDate()) View.VISIBLE else View.GONE

        address.text = model.address
        address.visibility = if (model.iscAddress()) View.VISIBLE else View.GONE

        // The coordinate text is always computed; isCLoLa only decides whether it is shown.
        val data = DataUtils.formatLoLaText(model.getLoLa())
        la.text = data
        la.visibility = if (model.isCLoLa) View.VISIBLE else View.GONE

        remark.text = model.remark
        remark.visibility = if (model.iscRemark) View.VISIBLE else View.GONE

        // Pure white text is replaced by a light tint for time and date
        val color = if (model.textColor == "#FFFFFF") {
            "#e1e7fd"
        } else {
            model.textColor
        }

        // Sizes are 33, 16 and 12 times size; size 1.5 gives 49.5, 24 and 18.
        WatermarkUtils2.styleTextColorSize(
            33f * model.size, color, time
        )
        WatermarkUtils2.styleTextColorSize(
            16f * model.size, color, data_
        )

        WatermarkUtils2.styleTextColorSize(
            12f * model.size, model.textColor, address, la, remark
        )

        WatermarkUtils2.applyFont(13, address, time, data_, addressTitle, la, remark)

        // The helper gets the mark value, its enable flag and the scale, so the mark follows the
        // same size as the text.
        util.setMark(view, model.mark, model.iscMark, model.size)

        MyApplication.isLocationReady = false
        // This runs last, after every view has been filled and styled.
        model.setWatermark(false)
    }
}
