package com.zenrelor.pictureold.lib

import android.content.Intent
import com.zenrelor.pictureold.lib.entity.LocalMedia

/** Reads the picked items out of a picker result (the same as PicturePicker.obtainMultipleResult). */
object PictureSelector {
    @JvmStatic
    fun obtainMultipleResult(data: Intent?): List<LocalMedia> = PicturePicker.obtainMultipleResult(data)
}
