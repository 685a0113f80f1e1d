/*
 * Uploads a prepared image as a multipart form POST with signed headers and hands the reply to
 * ImageUploadCallback, which reports to listener. It is invoked with the path of the file to send.
 * The path field names a source file, which is deleted first when isDelete is set and whose size
 * is logged beside the sent file's size.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.lib.APIBase
import com.http.httputils.AppInfo
import com.http.httputils.HttpLog
import com.http.httputils.KeyValueMap
import com.quadalin.wannengcamera.utils.StoragePaths.UploadCallback
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class ImageUploadAction(
    private val isDelete: Boolean,
    private val path: String,
    private val url: String,
    private val listener: UploadCallback,
) : (String) -> Unit {
    override fun invoke(imagePath: String) {
        // An empty imagePath sends nothing, and the listener is never called.
        if (imagePath.isNotEmpty()) {
            if (isDelete) MediaTypeUtils.deleteFile(path)
            val file = File(imagePath)
            LogUtils.e("上传onResponse：压缩前：${File(path).length()} 压缩后${file.length()}")
            val requestFile = file.asRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
            val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.name, requestFile)
                .addFormDataPart("token", MyApplication.getInstance().userInfo?.token?: "")
                .build()
            // The timestamp is the current millis, then '#', then three random alphanumerics, for
            // example 123456#a9Z. asec signs this same string, so both headers must come from this
            // one value.
            val time = System.currentTimeMillis().toString() + "#" + RandomStringUtils.randomAlphanumeric(3)
            val request = Request.Builder()
                .addHeader("access-token", AppInfo.getAccessToken())
                .addHeader("channel", AppInfo.getChannel())
                .addHeader("device", AppInfo.getDevice())
                .addHeader("version", AppInfo.getLocalVersionName())
                .addHeader("timestamp", time)
                .addHeader("asec", APIBase.sign(time))
                .url(url)
                .post(multipartBody)
                .build()
            // The log repeats the headers and form fields by hand, so any change to the request
            // must be mirrored here.
            HttpLog.logRequest(
                "POST",
                url,
                KeyValueMap<String, String>().apply {
                    put("access-token", AppInfo.getAccessToken())
                    put("channel", AppInfo.getChannel())
                    put("device", AppInfo.getDevice())
                    put("version", AppInfo.getLocalVersionName())
                    put("timestamp", time)
                    put("asec", APIBase.sign(time))
                },
                mapOf(
                    "image" to file.name,
                    "token" to (MyApplication.getInstance().userInfo?.token?: ""),
                ),
                "multipart/form-data"
            )
            // enqueue returns at once, and OkHttp calls ImageUploadCallback on its own thread.
            // imagePath is passed along so the sent file can be deleted once the reply arrives.
            OkHttpClient().newCall(request).enqueue(
                ImageUploadCallback(url, listener, imagePath)
            )
        }
    }

}
