/*
 * Extracts one rectangle from a JSON-array response and passes it, with the captured bitmap, path,
 * ratio and offsets, to StoragePaths.uploadRebarImages along with the PathCallback. An error
 * toasts the message and still calls uploadRebarImages with no coordinates and a 0 by 0 size, so
 * the image is handled either way. start does nothing.
 */
package com.quadalin.wannengcamera.utils

import android.graphics.Bitmap
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * 解析坐标结果的回调
 */
class RectParseCallback(private val bitmap: Bitmap,
                        private val path: String,
                        private val isTakes: Boolean,
                        private val ratio: Double,
                        private val offsetX: Float,
                        private val offsetY: Float,
                        private val listener: StoragePaths.PathCallback
) : StoragePaths.UploadCallback {
    override fun onSuccess(data: String) {
        // Only the first array element is used; an empty array forwards the image with no boxes
        // and zero size.
        var array: JSONArray = JSONArray(data)
        if (array.length()>0){
            var dto = array[0] as JSONObject
            val rect = dto.optString("rect")
            var width = dto.optInt("width")
            var height = dto.optInt("height")
            // rect is a bracketed, comma-separated string. Dropping its first and last characters
            // and splitting turns "[12,34,56,78]" into 12, 34, 56 and 78. Each piece goes through
            // toInt, so a space or an empty piece throws NumberFormatException.
            val rect2 = rect.substring(1,rect.length-1)
            val strings = rect2.split(",").toTypedArray()
            var int = ArrayList<Int>()
            for (string in strings) {
                int.add(string.toInt())
            }
            StoragePaths.uploadRebarImages(bitmap, path, isTakes,ratio,offsetX, offsetY, int, width, height, listener)

            LogUtils.e("解析的坐标：${data}" + strings + int)
        } else {
            StoragePaths.uploadRebarImages(bitmap, path, isTakes,ratio,offsetX, offsetY, ArrayList(), 0, 0, listener)
        }
    }

    override fun onError(msg: String) {
        ToastUtils.showLong(msg)
        StoragePaths.uploadRebarImages(bitmap, path, isTakes,ratio,offsetX, offsetY, ArrayList(), 0, 0, listener)
    }

    override fun start() {}
}
