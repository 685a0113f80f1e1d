package com.quadalin.wannengcamera.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import androidx.activity.result.ActivityResultLauncher
import com.fl.flpush.manager.ImageLoaderProvider
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.quadalin.wannengcamera.MyApplication

/**
 * 相册选择（PictureSelector）、读取图片文件、通知媒体库
 */
object PictureUtils {

    /** null when the file is missing or not an image. */
    @JvmStatic
    fun loadBitmapFromFile(path: String?): Bitmap? = if (path.isNullOrEmpty()) null else BitmapFactory.decodeFile(path)

    /** Lets the gallery see a saved file. */
    @JvmStatic
    fun scanMediaFile(path: String?) {
        path ?: return
        MediaScannerConnection.scanFile(MyApplication.getInstance(), arrayOf(path), null, null)
    }

    /** One image; the result comes back through the caller's launcher. */
    @JvmStatic
    fun openPickerWithLauncher(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageLoaderProvider.getImageLoader())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .forResult(launcher)
    }

    /** The result comes back to onActivityResult with requestCode. */
    @JvmStatic
    fun openPickerWithOptions(activity: Activity, maxSelectNum: Int, isCamera: Boolean, isSingle: Boolean, requestCode: Int, mimeType: Int) {
        PictureSelector.create(activity).openGallery(mimeType)
            .setImageEngine(ImageLoaderProvider.getImageLoader())
            .setSelectionMode(if (isSingle) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(maxSelectNum)
            .isDisplayCamera(isCamera)
            .forResult(requestCode)
    }

    /** One image; the result comes back to onActivityResult with requestCode. */
    @JvmStatic
    fun openPicker(activity: Activity, requestCode: Int) = openPickerWithOptions(activity, 1, false, true, requestCode, SelectMimeType.ofImage())
}
