/*
 * Binds watermark layout 32. It resolves a Water_32_Model, then fills time, date, week and three
 * labelled rows (operator, company, address) inside parent, scaling margins, text sizes and an
 * image by the model's size factor. A passed model is cast; otherwise the JSON under key "32" in
 * ConfigStore is parsed; otherwise a fresh model is created and init() called on it. isResetMyWeek
 * clears the model's isMyWeek flag before binding, so the plain week text is chosen, and isCalled
 * is forwarded to each setTextAnimated call. The fixed-width name fields are measured after text
 * sizes are applied.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_32_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

class Water32Binder(model: Any?, parent: View, isCalled: Boolean, isResetMyWeek: Boolean) {

    /**
     * Set to the resolved model before isMyWeek is reset, so getWaterModel returns the same object
     * that gets reset. setWaterModel swaps it without updating any view.
     */
    private var mWaterModel: BaseWaterModel? = null

    init {
        val water_32_model = if (model == null) {
            val string: String? = ConfigStore.getInstance().getString("32")
            if (string != null) {
                Gson().fromJson(string, Water_32_Model::class.java)
            } else {
                val water_32_model = Water_32_Model()
                water_32_model.init()
                water_32_model
            }
        } else {
            model as Water_32_Model
        }
        WatermarkUtils.initView(parent)

        mWaterModel = water_32_model
        // This changes the model object itself, so when a model was passed in, the caller's
        // instance loses its isMyWeek flag too.
        if (isResetMyWeek && water_32_model != null) {
            water_32_model.isMyWeek = false
        }
        val timeTv = parent.findViewById<TextView>(R.id.time)
        val dateTv = parent.findViewById<TextView>(R.id.date)
        val weekTv = parent.findViewById<TextView>(R.id.week)
        val operatorTv = parent.findViewById<TextView>(R.id.operator)
        val addressTv = parent.findViewById<TextView>(R.id.address)
        val companyTv = parent.findViewById<TextView>(R.id.company)
        val operatorTitleTv = parent.findViewById<TextView>(R.id.operator_title)
        val addressTitleTv = parent.findViewById<TextView>(R.id.address_title)
        val companyTitleCv = parent.findViewById<TextView>(R.id.company_title)
        val llOperator = parent.findViewById<LinearLayout>(R.id.operatorLL)
        val llCompany = parent.findViewById<LinearLayout>(R.id.companyLL)
        val llAddress = parent.findViewById<LinearLayout>(R.id.addressLL)
        val img = parent.findViewById<ImageView>(R.id.item_32_img)

        WatermarkUtils2.applyShadowLarge(operatorTv,
            timeTv,
            dateTv,
            weekTv,
            addressTv,
            companyTv,
            operatorTitleTv,
            addressTitleTv,
            companyTitleCv
        )

        val l_32 = parent.findViewById<ConstraintLayout>(R.id.layout_32)
        WatermarkUtils.setViewMargins(l_32, water_32_model.size, false, 5f, 0f, 7f, 0f)

        // The date gets a left margin of 6 × size and a top margin of 1 × size. Size 1.5 gives 9
        // and 1.5 before dp conversion.
        applyMargins(dateTv, 6f, 1f, water_32_model.size)

        // The arguments are swapped compared with dateTv's call. Margins are left times factor, so
        // the left margin is still 6 × size and the top margin 0. Size 1.5 gives 9 before SizeUtils.dp2px.
        applyMargins(llAddress, water_32_model.size, 0f, 6f)
        WatermarkUtils.setViewMargins(addressTv, water_32_model.size, false, 0f, 0f, 6f, 0f)

        // Same argument order as llAddress, so the left margin is 3 × size and the top margin is
        // 0.
        applyMargins(llCompany, water_32_model.size, 0f, 3f)
        WatermarkUtils.setViewMargins(companyTv, water_32_model.size, false, 0f, 0f, 6.5f, 0f)

        applyMargins(llOperator, water_32_model.size, 0f, 3f)
        WatermarkUtils.setViewMargins(operatorTv, water_32_model.size, false, 0f, 0f, 6.5f, 0f)

        // Date and week share the iscDate flag. Text is assigned only when a field is shown, so a
        // hidden view keeps whatever text it had before.
        if (water_32_model.iscDate()) {
            WatermarkUtils2.setTextAnimated(dateTv, water_32_model.date, isCalled)
            if (water_32_model.isMyWeek) {
                WatermarkUtils2.setTextAnimated(weekTv, water_32_model.myWeek, isCalled)
            } else {
                WatermarkUtils2.setTextAnimated(weekTv, water_32_model.week, isCalled)
            }
            dateTv.visibility = View.VISIBLE
            weekTv.visibility = View.VISIBLE
        } else {
            dateTv.visibility = View.GONE
            weekTv.visibility = View.GONE
        }
        if (water_32_model.iscTime()) {
            WatermarkUtils2.setTextAnimated(timeTv, water_32_model.time, isCalled)
            timeTv.visibility = View.VISIBLE
        } else {
            timeTv.visibility = View.GONE
        }
        // For each labelled row the whole LinearLayout is hidden, taking its title TextView with
        // it, rather than just the value view.
        if (water_32_model.isOperator) {
            WatermarkUtils2.setTextAnimated(operatorTv, water_32_model.operator, isCalled)
            llOperator.visibility = View.VISIBLE
        } else {
            llOperator.visibility = View.GONE
        }
        if (water_32_model.isCompany) {
            WatermarkUtils2.setTextAnimated(companyTv, water_32_model.company, isCalled)
            llCompany.visibility = View.VISIBLE
        } else {
            llCompany.visibility = View.GONE
        }
        if (water_32_model.iscAddress()) {
            WatermarkUtils2.setTextAnimated(addressTv, water_32_model.address, isCalled)
            llAddress.visibility = View.VISIBLE
        } else {
            llAddress.visibility = View.GONE
        }

        // 设置字体大小
        WatermarkUtils2.styleTextColorSize(31f * water_32_model.size, water_32_model.textColor, timeTv)
        WatermarkUtils2.styleTextColorSize(
            11f * water_32_model.size, water_32_model.textColor,
            dateTv, weekTv, addressTitleTv, addressTv, companyTitleCv,
            companyTv, operatorTitleTv,
            operatorTv
        )

        // 让名字文字左对齐

        fitTextWidth(companyTv, "啊啊啊啊啊啊啊啊啊啊啊啊")

        // companyTv and operatorTv get fixed widths equal to 12 and 8 copies of one sample
        // character. These calls therefore come after the text-size calls, since the measured
        // width depends on the size in effect.
        fitTextWidth(operatorTv, "啊啊啊啊啊啊啊啊")

        WatermarkUtils.applyImageScale(
            water_32_model.size,
            120f,
            95f,
            img
        )

        MyApplication.isLocationReady = false // 调用了就要加这个
        water_32_model.setWatermark(false)
    }


    /**
     * Each margin is dp2px(value × factor). Assigning layoutParams back makes the view lay out
     * again with the new margins. The cast throws ClassCastException unless the view's parent
     * gives it ConstraintLayout params.
     */
    @Suppress("SameParameterValue")

    private fun applyMargins(
        view: View,
        left: Float,
        top: Float,
        factor: Float
    ) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = SizeUtils.dp2px(left * factor)
        params.topMargin = SizeUtils.dp2px(top * factor)
        view.layoutParams = params
    }

    fun getWaterModel(): BaseWaterModel? = mWaterModel

    /**
     * measureText uses the paint's current text size and typeface, so the width follows whatever
     * size was applied before the call. The result is truncated to a whole pixel count.
     */
    fun fitTextWidth(tv: TextView, sampleText: String) {
        val measuredWidth: Float = tv.paint.measureText(sampleText)
        tv.width = measuredWidth.toInt()
    }

    fun setWaterModel(waterModel: BaseWaterModel?) {
        mWaterModel = waterModel
    }

}
