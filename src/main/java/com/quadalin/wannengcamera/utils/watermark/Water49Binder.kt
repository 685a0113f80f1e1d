/*
 * Fills a watermark view from a Water_49_Model: a title icon, a large time, a date with weekday,
 * and an address with its pin icon. Like Water25Binder, the init block resolves the model from the
 * argument, from ConfigStore JSON under key "49", or as a new initialised model. It then switches
 * each section on or off from the model's flags and sets its text through
 * WatermarkUtils2.setTextAnimated, passing isA along. Paddings are fixed dp values, while text and
 * icon sizes scale with model.size.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_49_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.config.ConfigStore
import com.google.gson.Gson

class Water49Binder(
    savedModel: Any?,
    view: View,
    isA: Boolean,
    setMyWeekFalse: Boolean
) {

    /**
     * Exposes the resolved model so callers can read back whichever instance this binder chose or
     * created.
     */
    var waterModel: BaseWaterModel?

    init {

        val model = if (savedModel == null) {
            val json = ConfigStore.getInstance().getConfig("49")
            if (json != null) {
                Gson().fromJson(json, Water_49_Model::class.java)
            } else {
                Water_49_Model().apply { init() }
            }
        } else savedModel as Water_49_Model

        val h = WatermarkUtils
        h.setupViewStyle(view)

        waterModel = model

        // Clearing isMyWeek here makes the date block below use the standard week text, and the
        // change stays on the shared model object.
        if (setMyWeekFalse) model?.isMyWeek = false

        val iv_title = view.findViewById<ImageView>(R.id.iv_title)
        val time = view.findViewById<TextView>(R.id.time)
        val date = view.findViewById<TextView>(R.id.date)
        val week = view.findViewById<TextView>(R.id.week)
        val address = view.findViewById<TextView>(R.id.address)
        val iv_address = view.findViewById<ImageView>(R.id.iv_address)
        val layout = view.findViewById<ConstraintLayout>(R.id.layout_49)

        h.applyBackgroundStyle(iv_title, model.size, cornersSize = 120)

        // 准备所有边距值
        val marginT2 = SizeUtils.dp2px(2f)
        val marginH5 = SizeUtils.dp2px(5f)
        val marginStart7 = SizeUtils.dp2px(7f)
        val marginB10 = SizeUtils.dp2px(10f)
        layout.setPadding(marginH5, marginH5, marginH5, marginB10)
        date.setPadding(marginStart7, 0, 0, 0)
        week.setPadding(marginStart7, 0, 0, 0)
        address.setPadding(marginH5, marginT2, marginB10, 0)


        if (model.isTitle) {
            iv_title.visibility = View.VISIBLE
            // The icon is the entry of DataUtils.titleIcons at the index the model's title has in
            // DataUtils.titleNames, so the two lists must stay in matching order.
            iv_title.setImageResource(
                DataUtils.titleIcons.get(DataUtils.titleNames.indexOf(model.title))
            )
        } else {
            iv_title.visibility = View.GONE
        }

        // 时间
        if (model.iscTime()) {
            time.visibility = View.VISIBLE
            WatermarkUtils2.setTextAnimated(time, model.time, isA)
        } else {
            time.visibility = View.GONE
        }

        // 地址
        if (model.iscAddress()) {
            address.visibility = View.VISIBLE
            WatermarkUtils2.setTextAnimated(address, model.address, isA)
        } else {
            address.visibility = View.GONE
        }

        // 日期 / 星期
        if (model.iscDate()) {
            // Date and weekday share one switch; the weekday shows myWeek when isMyWeek is set and
            // week otherwise.
            date.visibility = View.VISIBLE
            week.visibility = View.VISIBLE
            WatermarkUtils2.setTextAnimated(date, model.date, isA)
            if (model.isMyWeek) WatermarkUtils2.setTextAnimated(week, model.myWeek, isA)
            else WatermarkUtils2.setTextAnimated(week, model.week, isA)
        } else {
            date.visibility = View.GONE
            week.visibility = View.GONE
        }
        WatermarkUtils2.applyShadowLarge(time, date, week, address)
        // At size 2, the values passed are 68 for the time, 25 for date and weekday, and 22 for
        // the address.
        WatermarkUtils2.styleTextColorSize(34f * model.size, model.textColor, time)
        WatermarkUtils2.styleTextColorSize(12.5f * model.size, model.textColor, date, week)
        WatermarkUtils2.styleTextColorSize(11f * model.size, model.textColor, address)
        h.applyColorToViews((model.textColor), model.size, 14f, 14f, iv_address)
        h.setTextSizeByRatio(model.size, 42f, iv_title)
        MyApplication.isLocationReady = false

        // Like Water25Binder, this leaves MyApplication.isLocationReady and model.watermark false
        // after binding.
        model.watermark = false
    }
}
