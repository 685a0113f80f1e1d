/*
 * Builds the layout-61 watermark. It resolves a Water_61_Model from the saved object, the stored
 * JSON under "61", or a fresh default. It then prepares the view and hands all drawing to
 * WaterModelUtils.render.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_61_Model
import com.quadalin.wannengcamera.utils.WaterModelUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.config.ConfigStore
import com.google.gson.Gson

class Water61Layout (saved: Any?, view: View){

    var model:BaseWaterModel? = null

    init {
        // A null saved value falls through to stored or default data, while a saved object of
        // another type makes the cast throw.
        val waterModel = saved as Water_61_Model? ?: run {
            val jsonString = ConfigStore.getInstance().getString("61")
            if (jsonString != null) {
                Gson().fromJson(jsonString, Water_61_Model::class.java)
            } else {
                Water_61_Model().also { it.init() }
            }
        }
        WatermarkUtils.initWatermarkView(view)
        model = waterModel
        val waterModelUtils = WaterModelUtils
        waterModelUtils.render(waterModel,view)
    }
}
