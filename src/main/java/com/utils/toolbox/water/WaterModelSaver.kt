package com.utils.toolbox.water

import com.google.gson.Gson
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.utils.ImageSource

/**
 * Keeps a chosen template: its edited values under its id in ConfigStore (where the binders read
 * them back) and, for the camera (type 0), its layout on the live preview; other screens (the
 * batch editor, type 1) hear of it through EventRegistry.
 */
object WaterModelSaver {
    @JvmStatic
    fun save(model: BaseWaterModel, type: Int) {
        ConfigStore.getInstance().saveWater(model.id, Gson().toJson(model))
        save(model.layoutId, type)
    }

    @JvmStatic
    fun save(layoutId: Int, type: Int) {
        if (type == 0) ImageSource.getInstance()?.setWaterLayoutId(layoutId)
        else com.utils.toolbox.listener.EventRegistry.notifyLayoutSelected(layoutId, type)
    }
}
