/*
 * Chains a second request after a collect request: Gson parses the id from the response, and that
 * id goes with the stored json to updateWaterConfig.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.utils.StoragePaths as WaterHttpApi
import com.http.model.CollectWaterRep
import com.utils.toolbox.baseUi.BaseActivity
import com.google.gson.Gson

open class CollectWaterHandler(
    private val activity: BaseActivity<*>,
    private val json: String,
    private val listener: () -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        // On an empty response, the loading dialog closes and listener is never called.
        if (it.isEmpty()) {
            activity.dismissLoadingDialog()
            return
        }
        WaterHttpApi.updateWaterConfig(
            id = Gson().fromJson(
                it,
                CollectWaterRep::class.java
            ).id, json = json, listener = CollectCallbackHandler(activity, listener)
        )
    }
}
