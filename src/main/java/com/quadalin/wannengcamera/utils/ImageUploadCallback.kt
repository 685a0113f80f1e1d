/*
 * Reads the upload reply. Code 1 passes the data field to listener.onSuccess as the uploaded URL,
 * and any other code passes msg to onError. Network, body-read or JSON failures give a fixed
 * failure message instead. The sent file at path is deleted on each of these paths.
 */
package com.quadalin.wannengcamera.utils

import com.http.httputils.HttpLog
import com.quadalin.wannengcamera.utils.StoragePaths.UploadCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class ImageUploadCallback(
    private val url: String,
    private val listener: UploadCallback,
    private val path: String,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        HttpLog.logResponse("POST", url, -1, e.message)
        MediaTypeUtils.deleteFile(path)
        listener.onError("上传失败，请重新上传")
    }

    override fun onResponse(call: Call, response: Response) {
        // A failed body read goes through onFailure, so it is logged and cleaned up in the same
        // way as a network failure.
        val res = try {
            response.body?.string()
        } catch (e: IOException) {
            onFailure(call, e)
            return
        }
        HttpLog.logResponse("POST", url, response.code, res)
        val resObj = try {
            JSONObject(res ?: "")
        } catch (e: JSONException) {
            MediaTypeUtils.deleteFile(path)
            listener.onError("上传失败，请重新上传")
            return
        }
        val msg = resObj.optString("msg")
        val code = resObj.optInt("code")
        if (code == 1) {
            val url = resObj.optString("data")
            listener.onSuccess(url)
        } else {
            listener.onError(msg)
        }
        MediaTypeUtils.deleteFile(path)
    }

}
