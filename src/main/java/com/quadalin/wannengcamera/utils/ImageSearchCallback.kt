/*
 * Wraps an OkHttp image-search request: each outcome is logged through HttpLog, then the caller
 * gets the raw Response, or null after an IOException. The body is not read here, so the caller
 * owns the Response and must consume or close it.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.LogUtils
import com.http.httputils.HttpLog
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 图片识别网络查询回调
 */
class ImageSearchCallback(private val url: String,private val callback: (Response?) -> Unit):Callback {
    /**
     * On IOException the failure is logged and the callback is invoked with null.
     */
    override fun onFailure(call: Call, e: IOException) {
        HttpLog.logResponse("GET", url, -1, e.message);
        LogUtils.e( "从百度获取图片失败: $e")
        callback(null)
    }

    /**
     * OkHttp calls this for any completed response, including error statuses, so the caller must
     * check response.code itself.
     */
    override fun onResponse(call: Call, response: Response) {
        HttpLog.logResponse("GET", url, response.code, "baidu image search (body omitted)");
        callback(response)
    }
}
