/*
 * Parses a JSON-array response into a RecognizeDto list through RecognizeListTypeToken for the
 * caller. Errors show a long toast and pass null.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.http.model.RecognizeDto
import com.google.gson.Gson

/**
 * 识别结果回调
 */
class RecognizeResultCallback(
    private val callback: (List<RecognizeDto>?) -> Unit
) : StoragePaths.UploadCallback {
    override fun onSuccess(data: String) {
        val list =
            Gson().fromJson<ArrayList<RecognizeDto>>(data, RecognizeListTypeToken().type)
        callback(list)
        LogUtils.e("解析的坐标：${list}")
    }

    override fun onError(msg: String) {
        ToastUtils.showLong(msg)
        callback(null)
    }

    /**
     * start also passes null, so a caller may get null before the real result and cannot read null
     * alone as failure.
     */
    override fun start() { callback(null) }
}
