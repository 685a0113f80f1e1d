package com.quadalin.wannengcamera.utils

import android.content.Context
import com.http.model.TXConfig

internal class ConfigLaunchAction(
    private val context: Context,
    private val listener: (Boolean) -> Unit,
    private val qrCodeId: String
) : (TXConfig?, String?) -> Unit {
    override fun invoke(config: TXConfig?, path: String?) {
        // Fails when either value is null. The upload result then goes through
        // QrCodeIdHandler.
        if (config == null || path == null) {
            listener(false)
        } else {
            StoragePaths.uploadToCos(context, config!!, path!!, QrCodeIdHandler(qrCodeId, listener))
        }
    }
}
