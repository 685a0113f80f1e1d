package com.zenrelor.pictureold.lib.config

/** The picker's media type for each kind of pick (the served picker's values, as PictureMimeType gives them). */
object PictureConfig {
    @JvmStatic
    fun imageConfig(): Int = PictureMimeType.ofImage()

    @JvmStatic
    fun videoConfig(): Int = PictureMimeType.ofVideo()
}
