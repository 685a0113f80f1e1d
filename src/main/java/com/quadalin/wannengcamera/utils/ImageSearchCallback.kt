package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.k0
import com.http.httputils.HttpLog
import java.io.IOException
import l.e_2
import l.f0
import l.f_2

/**
 * 图片识别网络查询回调
 */
class ImageSearchCallback(private val url: String,private val callback: (f0?) -> Unit):f_2 {
    /**
     * On IOException the failure is only logged; the callback is not invoked.
     */
    override fun a(call: e_2, e: IOException) {
        // -1 stands in the status position because no response arrived.
        HttpLog.logResponse("GET", url, -1, e.message);
        k0.l( "从百度获取图片失败: $e")
    }

    override fun b(call: e_2, response: f0) {
        HttpLog.logResponse("GET", url, response.S(), "baidu image search (body omitted)");
        callback(response)
    }
}
