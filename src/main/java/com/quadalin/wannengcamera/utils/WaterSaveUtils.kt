package com.quadalin.wannengcamera.utils

import android.app.Activity
import com.google.gson.Gson
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel

/** Saving the watermark editor's result. */
object WaterSaveUtils {
    /**
     * Stores [newModel] under the edited model's id (where the binders read it back) and then calls
     * [done]. [activity] and [oldModel] are the editor's: the model the edit started from. The screens registered
     * for watermark changes (the photo editor) hear of [newModel].
     */
    fun saveWater(activity: Activity, oldModel: BaseWaterModel, newModel: BaseWaterModel, done: () -> Unit) {
        ConfigStore.getInstance().saveWater(oldModel.id, Gson().toJson(newModel))
        com.utils.toolbox.listener.EventRegistry.notifySaved(newModel, 1)
        done()
    }
}
