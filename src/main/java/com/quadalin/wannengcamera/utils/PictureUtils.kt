package com.quadalin.wannengcamera.utils

/**
 * Picture helpers of the editing and saving screens.
 */
object PictureUtils {

    /** Asks the media scanner to pick up the new file at path. */
    @JvmStatic
    fun scanMediaFile(path: String?) {
        DataUtils.scanMediaFile(path)
    }
}
