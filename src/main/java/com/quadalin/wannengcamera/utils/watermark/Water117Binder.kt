/*
 * Binds watermark layout 117. It resolves a Water_117_Model, then fills and styles a title, four
 * time/date/weather text views, an address, a weather icon and a background view, all found under
 * the given parent. All of this happens once in init. The getter and setter only read or replace
 * the stored model and touch no views. When no model is passed, the JSON stored under key "117" in
 * ConfigStore is parsed; only if that is absent is a fresh model created and init() called on it.
 * Every text size is a base value times the model's size factor.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_117_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water117Binder(model: Any?, parent: View) {

    /**
     * Holds the model resolved in init. setWaterModel replaces it without rebinding any view, so
     * the layout keeps showing the values from construction.
     */
    private var mWaterModel: BaseWaterModel? = null

    init {
        val waterModel = if (model == null) {
            val string: String? = ConfigStore.getInstance().getString("117")
            if (string != null) {
                Gson().fromJson(string, Water_117_Model::class.java)
            } else {
                val water_117_model = Water_117_Model()
                water_117_model.init()
                water_117_model
            }
        } else {
            // A non-null model of any other class fails this cast with ClassCastException before
            // any view is touched.
            model as Water_117_Model
        }
        WatermarkUtils.initView(parent)
        mWaterModel = waterModel
        val image: RoundedImageView = parent.findViewById(R.id.image_view)
        WaterCardUtils.bindImage(image, waterModel)

        val titleTv = parent.findViewById<TextView>(R.id.water_117_title)
        val dateTv1 = parent.findViewById<TextView>(R.id.water_117_time1)
        val dateTv2 = parent.findViewById<TextView>(R.id.water_117_time2)
        val dateTv3 = parent.findViewById<TextView>(R.id.water_117_time3)
        val dateTv4 = parent.findViewById<TextView>(R.id.water_117_time4)
        val img = parent.findViewById<ImageView>(R.id.water_117_line)
        val addressTv = parent.findViewById<TextView>(R.id.water_117_address)

        val img_weather = parent.findViewById<ImageView>(R.id.water_117_img)

        val view_in = parent.findViewById<View>(R.id.water_117_view)

        // 设置透明度
        WatermarkUtils.applyBgAlpha(waterModel.bgTransparency, view_in)

        // Set icon size
        WatermarkUtils.setIconSize(img_weather, waterModel.size, 12, 12)

        DataUtils.applyTimeSelection(
            waterModel, dateTv2, dateTv1, waterModel.iscTimeSelection,
            waterModel.timeSelection
        )

        titleTv.setText(waterModel.projectName)
        // Title and address are set to GONE when their flags are off, so they take no layout
        // space. dateTv3 and dateTv4 below are always shown.
        titleTv.setVisibility(if (waterModel.isProjectName) View.VISIBLE else View.GONE)
        addressTv.setText(waterModel.address)
        addressTv.setVisibility(if (waterModel.iscAddress()) View.VISIBLE else View.GONE)
        dateTv3.setText(waterModel.date)
        dateTv4.setText(waterModel.weather)
        // 设置字体
        WatermarkUtils2.applyFont(
            13,
            titleTv,
            dateTv1,
            dateTv2,
            dateTv3,
            dateTv4,
            addressTv
        )


        // 设置字体大小
        WatermarkUtils2.styleTextColorSize(23.5f * waterModel.size, waterModel.textColor, dateTv1)
        WatermarkUtils2.styleTextColorSize(25f * waterModel.size, waterModel.textColor, dateTv2)

        // Long project names get a smaller base size. A 6-character name at size 1.2 gives 12.5 ×
        // 1.2 = 15, and a 5-character one gives 15 × 1.2 = 18.
        val titleSize = if (waterModel.projectName.length >= 6) 12.5f else 15f

        WatermarkUtils2.styleTextColorSize(
            titleSize * waterModel.size, waterModel.textColor,
            titleTv
        )
        WatermarkUtils2.styleTextColorSize(
            13.5f * waterModel.size, waterModel.textColor,
            dateTv3
        )
        WatermarkUtils2.styleTextColorSize(
            12.5f * waterModel.size, waterModel.textColor,
            dateTv4
        )
        WatermarkUtils2.styleTextColorSize(
            12f * waterModel.size, waterModel.textColor,
            addressTv
        )

        // Cleared after every bind. setWatermark(false) is then called on the model last, once all
        // views are filled.
        MyApplication.isLocationReady = false // 调用了就要加这个
        waterModel.setWatermark(false)
    }

    fun getWaterModel(): BaseWaterModel? = mWaterModel

    fun setWaterModel(waterModel: BaseWaterModel?) {
        mWaterModel = waterModel
    }
}
