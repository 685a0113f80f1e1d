/*
 * Binds watermark layout 56. It resolves a Water_56_Model: a passed model is cast, otherwise the
 * JSON under key "56" is read, otherwise a fresh model is created and init() called on it. It then
 * fills a large time view, a date-and-week line, an address with its icon, a sign-in badge and an
 * optional remark. Paddings, margins and text sizes are base values times the model's size factor.
 * isResetMyWeek clears isMyWeek before the week text is chosen.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_56_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water56Binder(model: Any?, parent: View, isCalled: Boolean, isResetMyWeek: Boolean) {

    /**
     * Holds the resolved model for getWaterModel. setWaterModel replaces it without updating any
     * view.
     */
    private var mWaterModel: BaseWaterModel? = null

    init {
        val water_56_model = if (model == null) {
            val string: String? = ConfigStore.getInstance().getString("56")
            if (string != null) {
                Gson().fromJson(string, Water_56_Model::class.java)
            } else {
                val water_56_model = Water_56_Model()
                water_56_model.init()
                water_56_model
            }
        } else {
            model as Water_56_Model
        }
        WatermarkUtils.initView(parent)

        mWaterModel = water_56_model
        if (isResetMyWeek && water_56_model != null) {
            water_56_model.isMyWeek = false
        }

        val tv_56_date = parent.findViewById<TextView>(R.id.item_56_date)
        val tv_56_time = parent.findViewById<TextView>(R.id.item_56_time)
        val tv_56_sign = parent.findViewById<TextView>(R.id.item_56_sign)
        val tv_56_address = parent.findViewById<TextView>(R.id.item_56_address)
        val img_56 = parent.findViewById<ImageView>(R.id.item_56_img)
        val tv_56_note = parent.findViewById<TextView>(R.id.item_56_remark)

        // Badge padding is 3 vertical and 20 horizontal, scaled by size. Size 1.5 gives 4.5 and 30
        // before SizeUtils.dp2px.
        val padding_top_bottom = SizeUtils.dp2px(3f * water_56_model.size)
        val padding_start_end = SizeUtils.dp2px(20f * water_56_model.size)
        tv_56_sign.setPadding(
            padding_start_end, padding_top_bottom, padding_start_end,
            padding_top_bottom
        )

        WatermarkUtils2.styleTextColorSize(
            37f * water_56_model.size,
            water_56_model.textColor,
            tv_56_date
        )
        WatermarkUtils2.styleTextColorSize(
            10f * water_56_model.size,
            water_56_model.textColor,
            tv_56_time, tv_56_address, tv_56_note
        )
        WatermarkUtils2.applyShadowOffset(tv_56_date, tv_56_time, tv_56_address, tv_56_note)
        WatermarkUtils.setViewMargins(tv_56_note, water_56_model.size, false, 3f, 0f, 0f, 0f)

        // tv_56_date holds the time and follows iscTime, while tv_56_time holds the date plus week
        // and follows iscDate. The address icon shares the address flag.
        tv_56_date.visibility = if (water_56_model.iscTime()) View.VISIBLE else View.GONE
        tv_56_time.visibility = if (water_56_model.iscDate()) View.VISIBLE else View.GONE
        tv_56_address.visibility = if (water_56_model.iscAddress()) View.VISIBLE else View.GONE
        img_56.visibility = if (water_56_model.iscAddress()) View.VISIBLE else View.GONE
        tv_56_sign.visibility = if (water_56_model.iscSignName) View.VISIBLE else View.GONE
        // The remark shows only when the remark is non-empty and iscRemark is set. Its text is
        // assigned either way, with the label prefix in front.
        tv_56_note.visibility =
            if (!TextUtils.isEmpty(water_56_model.remark) && water_56_model.iscRemark) View.VISIBLE else View.GONE

        tv_56_note.text = "备注 ：" + water_56_model.remark
        tv_56_date.text = water_56_model.time
        // Date and week are joined by one space. With isMyWeek set, the custom myWeek replaces the
        // model's week.
        if (water_56_model.isMyWeek) {
            tv_56_time.text = water_56_model.date + " " + water_56_model.myWeek
        } else {
            tv_56_time.text = water_56_model.date + " " + water_56_model.week
        }


        WatermarkUtils.styleImage(img_56, water_56_model.textColor, water_56_model.size, 10f, 11.5f)
        val name = WatermarkUtils.fillNickname(water_56_model.signName) + "的打卡"
        tv_56_sign.text = name
        // This size is set directly on the TextView, which the platform reads as sp, so at size
        // 1.5 the badge text is 15sp.
        tv_56_sign.setTextSize(10f * water_56_model.size)

        tv_56_address.text = water_56_model.address

        MyApplication.isLocationReady = false // 调用了就要加这个
        water_56_model.setWatermark(false)
    }

    fun getWaterModel(): BaseWaterModel? = mWaterModel

    fun setWaterModel(waterModel: BaseWaterModel?) {
        mWaterModel = waterModel
    }
}
