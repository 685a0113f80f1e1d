/*
 * Resolves a type-77 model from the caller, the JSON saved under "77" or defaults. When
 * resetOnBind is true it clears isMyWeek, and then it leaves all view filling to
 * WaterModelUtils.render.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_77_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WaterModelUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water77Holder(
    initialModel: Any?,
    itemView: View,
    resetOnBind: Boolean
) {
    var waterModel: BaseWaterModel? = null

    init {
        val input = if (initialModel == null) {
            val json = ConfigStore.getInstance().getConfigJson("77")
            if (json != null) {
                Gson().fromJson(json, Water_77_Model::class.java)
            } else {
                Water_77_Model().apply { init() }
            }
        } else {
            // A non-null initialModel must be a Water_77_Model, or this cast throws.
            initialModel as Water_77_Model
        }

        WatermarkUtils.bindView(itemView)
        val model = input
        waterModel = model
        // isMyWeek is cleared before render, so the render sees the cleared value.
        if (resetOnBind) {
            model?.isMyWeek = false
        }

        WaterModelUtils.render(model, itemView)
    }
}
