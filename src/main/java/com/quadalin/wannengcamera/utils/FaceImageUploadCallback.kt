/*
 * Reports whether a face-image upload succeeded as a Boolean and logs each stage. An error also
 * toasts the server message before reporting false, and onFinal only logs, so the result reaches
 * the caller only through onSuccess or onError.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.http.httputils.HttpCallbacks

/**
 * 上传人脸图片的专用回调
 */
class FaceImageUploadCallback(
    private val callback: (Boolean) -> Unit
) : HttpCallbacks.HttpCallback {

    override fun onError(code: Int, msg: String?, vararg tags: String?) {
        LogUtils.e("上传 saveFaceImg onError：${msg}")
        ToastUtils.showShort(msg)
        callback(false)
    }

    override fun onSuccess(data: String?, vararg tags: String?) {
        LogUtils.e("上传 saveFaceImg onSuccess：${data}")
        callback(true)
    }

    override fun onFinal() {
        LogUtils.e("上传 saveFaceImg onFinal：")
    }
}
