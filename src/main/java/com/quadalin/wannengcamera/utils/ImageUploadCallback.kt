package com.quadalin.wannengcamera.utils

import com.http.httputils.HttpLog
import l.e_2
import l.f0
import l.f_2
import org.json.JSONObject
import java.io.IOException

class ImageUploadCallback(
    private val url: String,
    private val listener: UploadCallback,
    private val path: String,
) : f_2 {
    /**
     * A network failure deletes the file at path and reports a fixed retry message.
     */
    override fun a(call: e_2, e: IOException) {
        HttpLog.logResponse("POST", url, -1, e.message)
        MediaTypeUtils.deleteFile(path)
        listener.onError("上传失败，请重新上传")
    }

    override fun b(call: e_2, response: f0) {
        val res = response.K()?.string()
        HttpLog.logResponse("POST", url, response.S(), res)
        val resObj = JSONObject(res)
        val msg = resObj.optString("msg")
        val code = resObj.optInt("code")
        // Code 1 means success, and "data" holds the uploaded URL. Any other code reports the
        // server's "msg".
        if (code == 1) {
            val url = resObj.optString("data")
            listener.onSuccess(url)
        } else {
            listener.onError(msg)
        }
        // The file at path is deleted whichever branch ran.
        MediaTypeUtils.deleteFile(path)
    }

}
