package com.quadalin.wannengcamera.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/**
 * The picture half of DataUtils under the name the screens call it by: picking, loading and
 * scanning images, each handed on to DataUtils.
 */
object PictureUtils {

    @JvmStatic
    fun openPicker(activity: Activity, code: Int) = DataUtils.openPicker(activity, code)

    @JvmStatic
    fun openPickerWithOptions(activity: Activity, num: Int, isClip: Boolean, isZoom: Boolean, code: Int, pictureType: Int) =
        DataUtils.openPickerWithOptions(activity, num, isClip, isZoom, code, pictureType)

    @JvmStatic
    fun openPickerForFragment(fragment: Fragment, index: Int, num: Int, clip: Boolean, code: Int, pictureType: Int) =
        DataUtils.openPickerForFragment(fragment, index, num, clip, code, pictureType)

    @JvmStatic
    fun openPickerForFragmentSimple(fragment: Fragment, num: Int, clip: Boolean, code: Int, pictureType: Int) =
        DataUtils.openPickerForFragmentSimple(fragment, num, clip, code, pictureType)

    @JvmStatic
    fun openCropPicker(activity: Activity, clickType: Int) = DataUtils.openCropPicker(activity, clickType)

    @JvmStatic
    fun openPickerWithLauncher(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
        DataUtils.openPickerWithLauncher(activity, launcher)

    /**
     * Rewrites the picked image at path upright (its EXIF rotation applied, which drops the tag),
     * off the main thread, then calls done on it.
     */
    @JvmStatic
    fun processImage(activity: Activity, path: String, done: () -> Unit) {
        Thread {
            if (DataUtils.readExifRotation(path) != 0) {
                DataUtils.loadBitmapFromFile(path)?.let { bitmap ->
                    java.io.FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                }
            }
            activity.runOnUiThread(done)
        }.start()
    }

    @JvmStatic
    fun loadBitmapFromFile(filePath: String): Bitmap? = DataUtils.loadBitmapFromFile(filePath)

    /** Asks the media scanner to pick up the new file at path. */
    @JvmStatic
    fun scanMediaFile(path: String?) {
        DataUtils.scanMediaFile(path)
    }
}
