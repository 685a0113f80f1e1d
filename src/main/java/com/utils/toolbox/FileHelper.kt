package com.utils.toolbox

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import com.utils.toolbox.baseUi.BaseUiSetup
import java.io.File
import java.io.FileOutputStream

/** Where the app keeps its watermark images and saved photos, and small file helpers. */
object FileHelper {
    private fun dir(context: Context): String = context.filesDir.absolutePath

    /** The watermark image the camera screen draws. */
    @JvmStatic
    fun getFilePath(context: Context): String = dir(context) + "/water.png"

    @JvmStatic
    fun getMainWaterPath(context: Context): String = dir(context) + "/main_water.png"

    @JvmStatic
    fun getEditWaterPath(context: Context, isHorizontal: Boolean): String =
        dir(context) + if (isHorizontal) "/edit_water_h.png" else "/edit_water_v.png"

    /** The corner image the corner editor saved for the photo editor (it is opened with this same flag). */
    @JvmStatic
    fun getRightWaterPath(context: Context, isPortrait: Boolean): String = getEditWaterPath(context, isPortrait)

    @JvmStatic
    fun getYXWaterPath(context: Context): String = dir(context) + "/yx_water.png"

    /** The bottom frame image. */
    @JvmStatic
    fun getDirPath(context: Context): String = dir(context) + "/bottom_fw.png"

    private fun photoDir(): File {
        val app = BaseUiSetup.application!!
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: app.filesDir
        dir.mkdirs()
        return dir
    }

    private fun save(bitmap: Bitmap, file: File): String {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.absolutePath
    }

    /** Saves the bitmap under the source photo's file name in the photo folder. */
    @JvmStatic
    fun saveToPath(sourcePath: String, bitmap: Bitmap): String = save(bitmap, File(photoDir(), File(sourcePath).name))

    @JvmStatic
    fun saveBitmap(bitmap: Bitmap): String = save(bitmap, File(photoDir(), "IMG_" + System.currentTimeMillis() + ".jpg"))

    @JvmStatic
    @Throws(java.io.IOException::class)
    fun copyFile(source: File, target: File) {
        source.copyTo(target, overwrite = true)
    }

    @JvmStatic
    fun deleteFile(path: String?): Boolean = path != null && File(path).delete()

    /** Upload key prefix: the day folder and the file's extension-less name, e.g. "20240101/IMG_1_". */
    @JvmStatic
    fun buildKeyPrefix(path: String): String =
        java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(java.util.Date()) + "/" + File(path).nameWithoutExtension + "_"

    @JvmStatic
    fun writeString(text: String, path: String) {
        File(path).writeText(text)
    }

    @JvmStatic
    fun File2byte(path: String): ByteArray = File(path).readBytes()
}
