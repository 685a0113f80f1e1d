/*
 * Turns an upload result into a save step. A null result reports false. In direct-save mode the id
 * "rebar" uses saveRebarImgAsync, and any other id sets the save directory and reports true at
 * once. Otherwise the result of saveFaceImgAsync is forwarded to the listener.
 */
package com.quadalin.wannengcamera.utils

internal class QrCodeIdHandler(
    private val qrCodeId: String,
    private val listener: (Boolean) -> Unit
) : (String?) -> Unit {
    override fun invoke(cfg: String?) {
        cfg?.also {
            if (WatermarkUtils.helper.isDirectSaveMode()) {
                if (qrCodeId == "rebar") {
                    StoragePaths.saveRebarImgAsync(cfg, ListenerTrueAction(listener))
                } else {
                    StoragePaths.setSaveDir(cfg)
                    listener(true)
                }
            } else {
                StoragePaths.saveFaceImgAsync(cfg, qrCodeId, BoolListenerAdapter(listener))
            }
        } ?: run {
            listener(false)
        }
    }
}
