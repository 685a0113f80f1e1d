package com.zenrelor.pictureold.lib.config

/** Which home feature opened the picker, read when its result comes back. */
object PictureState {
    @JvmStatic
    var selectedType = 0
}
