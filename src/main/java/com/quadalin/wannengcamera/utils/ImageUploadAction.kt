package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.k0
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.lib.APIBase
import com.http.httputils.AppInfo
import com.http.httputils.HttpLog
import com.http.httputils.KeyValueMap
import f.l.RandomUtils
import java.io.File
import l.b0
import l.d0
import l.e0
import l.x
import l.y

/**
 * Uploads the prepared image at imagePath. An empty imagePath does nothing: no deletion and no
 * listener call.
 */
class ImageUploadAction(
    private val isDelete: Boolean,
    private val path: String,
    private val url: String,
    private val listener: UploadCallback,
) : (String) -> Unit {
    override fun invoke(imagePath: String) {
        if (imagePath.isNotEmpty()) {
            // The source at path is removed only when isDelete is set. The uploaded file at
            // imagePath is deleted later by ImageUploadCallback.
            if (isDelete) MediaTypeUtils.deleteFile(path)
            val file = File(imagePath)
            k0.l("上传onResponse：压缩前：${File(path).length()} 压缩后${file.length()}")
            val requestFile = e0.Companion.a(file, x.e.d("application/json;charset=UTF-8"))
            val multipartBody = y.a_2().g(y.e)
                .b("image", file.name, requestFile)
                .a("token", MyApplication.getInstance().userInfo?.token?: "")
                .f()
            // This is the current milliseconds, then "#", then three random characters. The same
            // value is sent as "timestamp" and signed into "asec".
            val time = System.currentTimeMillis().toString() + "#" + RandomUtils.randomString(3)
            val request = d0.a_2()
                .n("access-token", AppInfo.getAccessToken())
                .n("channel", AppInfo.getChannel())
                .n("device", AppInfo.getDevice())
                .n("version", AppInfo.getLocalVersionName())
                .n("timestamp", time)
                .n("asec", APIBase.sign(time))
                .B(url)
                .r(multipartBody)
                .b()
            // The log repeats the header values so it matches what is sent. The token falls back
            // to an empty string when there is no user.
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
            b0().a(request).h0(
                ImageUploadCallback(url, listener, imagePath)
            )
        }
    }

}
