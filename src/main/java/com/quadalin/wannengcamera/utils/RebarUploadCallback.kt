/*
 * Turns the rebar-counting response into box coordinates and passes them, with the captured
 * bitmap, path, ratio and offsets, to StoragePaths.uploadRebarImages together with the
 * PathCallback. Every outcome reaches uploadRebarImages: missing results or an HTTP error send an
 * empty list and a 0 by 0 size, so the image is still handled without boxes.
 */
package com.quadalin.wannengcamera.utils

import android.graphics.Bitmap
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.info.RebarDto
import com.http.httputils.HttpCallbacks
import com.google.gson.Gson

/**
 * 钢筋点数网络回调
 */
class RebarUploadCallback(
    private val bitmap: Bitmap,
    private val path: String,
    private val isTakes: Boolean,
    private val ratio: Double,
    private val offsetX: Float,
    private val offsetY: Float,
    private val listener: StoragePaths.PathCallback
) : HttpCallbacks.HttpCallback {
    override fun onSuccess(data: String?, vararg tags: String?) {
        val dto = Gson().fromJson(data, RebarDto::class.java)
        LogUtils.e("上传 rebarImg onSuccess：${data}")
        LogUtils.e("上传 rebarImg onSuccess：${dto.results?.size}")
        // Results are flattened four ints per box in left, top, width, height order. For example,
        // boxes (5,8,20,30) and (40,8,22,31) give [5,8,20,30,40,8,22,31], and dto.width and
        // dto.height are passed along with them.
        if (dto.results != null){
            val results: MutableList<Int> = ArrayList()
            for (i in 0 until dto.results!!.size) {
                val resultsDTO = dto.results?.get(i)
                val location = resultsDTO?.location
                results.add(location?.left!!)
                results.add(location.top)
                results.add(location.width)
                results.add(location.height)
            }
            StoragePaths.uploadRebarImages(bitmap, path, isTakes, ratio ,offsetX, offsetY, results, dto.width, dto.height, listener)
            LogUtils.e("解析的坐标：${results}\n${results.size}")
        }else{
            StoragePaths.uploadRebarImages(bitmap, path, isTakes, ratio ,offsetX, offsetY, ArrayList(), 0, 0, listener)
        }
    }

    override fun onError(code: Int, msg: String?, vararg tags: String?) {
        LogUtils.e("上传 rebarImg onError：${msg}")
        ToastUtils.showShort(msg)
        StoragePaths.uploadRebarImages(bitmap, path, isTakes, ratio ,offsetX, offsetY, ArrayList(), 0, 0, listener)
    }

    override fun onFinal() {
        LogUtils.e("上传 rebarImg onFinal：")
    }
}
