package com.zenrelor.pictureold.lib.config

/** The picker's media type for each kind of pick (the served picker's values, as b_2 gives them). */
object PictureConfig {
    @JvmStatic
    fun imageConfig(): Int = b_2.q()

    @JvmStatic
    fun videoConfig(): Int = b_2.r()
}
