/*
 * Builds the type-78 watermark card: a large time line above date and address text, plus two
 * images. It resolves a Water_78_Model from the passed data, the JSON stored under "78", or a
 * fresh default. It then scales margins, text sizes and image sizes by the model's size and
 * applies a large shadow to all three texts.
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
import com.quadalin.wannengcamera.info.waterModel.Water_78_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

class Watermark78Holder(data: Any?, view: View, isEditable: Boolean) {
    var model: BaseWaterModel? = null
    init {
        // data must be null or a Water_78_Model; null falls back to the saved "78" JSON, then to a
        // new init() model.
        val wm = (data as Water_78_Model?)
            ?: (
                 ConfigStore.getInstance().getConfig("78")
                ?.let { Gson().fromJson(it, Water_78_Model::class.java) }
            ?: Water_78_Model().apply { init() }
            )

        WatermarkUtils.initView(view)

        val timeView: TextView = view.findViewById(R.id.item_78_time)
        val dateView: TextView = view.findViewById(R.id.item_78_date)
        val imgView: ImageView = view.findViewById(R.id.item_78_img)
        val markView: ImageView = view.findViewById(R.id.item_78_mark)
        val addressView: TextView = view.findViewById(R.id.item_78_address)

        val linearLayout:LinearLayout =view.findViewById(R.id.linear_78)

        WatermarkUtils.applyLayoutParams(linearLayout,wm.size,topMargin = 17f,bottomMargin = 20f)
        WatermarkUtils.applyLayoutParams(imgView,wm.size, topMargin = 5f, bottomMargin = 2f)
        WatermarkUtils.applyLayoutParams(addressView, wm.size,topMargin = 8f)

        timeView.text = wm.time
        dateView.text = wm.date
        addressView.text = wm.address

        WatermarkUtils2.applyShadowLarge(timeView, dateView, addressView)
        // Time is drawn at 50 × size, and date and address at 17 × size; with size 1.2 that is 60
        // and 20.4.
        WatermarkUtils2.styleTextColorSize(50f * wm.size, wm.textColor, timeView)
        WatermarkUtils2.styleTextColorSize(17f * wm.size, wm.textColor, dateView, addressView)

        WatermarkUtils.applySizeAndOffset(wm.size,8f,15.5f,imgView)
        WatermarkUtils.applySizeAndOffset(wm.size,155f,65f,markView)

        // Both flags are cleared whatever the loaded model held, and model is assigned last, after
        // all view setup.
        MyApplication.isLocationReady = false
        wm.isWatermark=false
        model=wm


    }


}
