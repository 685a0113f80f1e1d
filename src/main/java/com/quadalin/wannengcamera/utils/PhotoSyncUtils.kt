package com.quadalin.wannengcamera.utils

import android.content.Context

/** A saved photo's way out of the editor: to the gallery, and up under its QR code's id. */
object PhotoSyncUtils {
    @JvmField
    val instance = this

    /** Uploads the photo at path under the QR code id [name]; back hears whether it went up. */
    fun upload(context: Context, path: String, name: String, back: (Boolean) -> Unit) =
        StoragePaths.uploadQrCodeImage(context, path, name, back)
}

object PhotoSaveUtils {
    /** Lets the gallery see the saved photo. */
    @JvmStatic
    fun onSaved(path: String?) = PictureUtils.scanMediaFile(path)
}

object LoginHelper {
    @JvmStatic
    fun startLogin(context: Context) = AppSettings.startLoginFlow(context)
}

object ClockUtils {
    @JvmField
    val instance = this

    fun now(): Long = System.currentTimeMillis()
}
