/*
 * Receives the result of a cloud-storage upload and reports a CDN address through the callback. A
 * failure reports null, and both failure paths also show a toast.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.http.model.TXConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask

class UploadListener(
    private val config: TXConfig,
    private val callback: (String?) -> Unit
) : CosXmlResultListener {
    override fun onFail(request: CosXmlRequest?, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
        LogUtils.e("上传 updateImage onFail：${request}")
        // The service exception is printed only when there is no client exception.
        clientException?.printStackTrace() ?: serviceException?.printStackTrace()
        callback(null)
        ToastUtils.showShort(request.toString())
    }

    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
        LogUtils.e("上传 updateImage onSuccess：${request}")
        val url: String = (result!!.let { it as COSXMLUploadTask.COSXMLUploadTaskResult }).accessUrl
        if (url.contains("/")) {
            // Everything up to the first slash is replaced by the CDN base: an accessUrl of
            // "host/dir/a.jpg" with cdn "CDN" gives "CDN/dir/a.jpg".
            callback(config.cdn + "/" + url.substring(url.indexOf("/") + 1))
        } else {
            callback(null)
            ToastUtils.showShort("上传配置失败")
        }
    }
}
