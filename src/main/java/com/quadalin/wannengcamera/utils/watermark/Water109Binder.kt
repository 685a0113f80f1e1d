/*
 * Builds the type-109 watermark from the passed savedModel, else from JSON saved under "109" in
 * ConfigStore, else from a default built by init(), and writes its date and title into the given
 * view. The chosen model is kept in model. At the end the shared MyApplication.isLocationReady
 * flag and the model's watermark flag are both cleared.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_109_Model
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water109Binder(
    savedModel: Any?,
    view: View
) {
    var model: BaseWaterModel? = null

    init {
        // 未传入数据时读取已保存的配置，没有则新建默认数据
        val waterModel = if (savedModel == null) {
            val json = ConfigStore.getInstance().getString("109")
            if (json != null) {
                Gson().fromJson(json, Water_109_Model::class.java)
            } else {
                Water_109_Model().apply { init() }
            }
        } else {
            // A non-null savedModel of any other type makes this cast throw ClassCastException.
            savedModel as Water_109_Model
        }

        WatermarkUtils.resetView(view)
        model = waterModel

        val timeTextView = view.findViewById<TextView>(R.id.water_109_time)
        val titleTextView = view.findViewById<TextView>(R.id.water_109_title)

        // 日期中的空格替换为全角空格
        val formattedDate = waterModel.getDate().replace(" ", "\u3000")
        timeTextView.text = formattedDate
        titleTextView.text = waterModel.getTitle()
        // GONE rather than INVISIBLE, so the title takes no space when iscTitle is off.
        titleTextView.visibility = if (waterModel.iscTitle) View.VISIBLE else View.GONE

        // 统一文字样式
        WatermarkUtils2.styleTextColorSize(waterModel.size * 18.0f, waterModel.textColor, timeTextView)
        // The title is sized a little above the time: with size 1.5 the time gets 27 and the title
        // 30.
        WatermarkUtils2.styleTextColorSize(waterModel.size * 20.0f, waterModel.textColor, titleTextView)

        WatermarkUtils2.applyShadowLarge(timeTextView, titleTextView)

        WaterCardUtils
            .resizeViews(ScreenUtils.getScreenWidth().toFloat(), 38.0f, waterModel.size, titleTextView)

        // Both flags are cleared only after every view has been filled.
        MyApplication.isLocationReady = false
        waterModel.watermark = false
    }
}
