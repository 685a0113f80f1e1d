/*
 * Stores the pz_ctr field of a successful reply in AppConfig.photoCount and logs it; errors are
 * only logged.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.m.AppConfig
import com.http.httputils.HttpCallbacks.HttpCallback
import org.json.JSONObject

class PhotoCountCallback : HttpCallback {
    override fun onError(code: Int, e: String?, tags: Array<out String>?) {
        LogUtils.e("用户拍照次数：$e")
    }

    override fun onSuccess(data: String, tags: Array<out String>?) {
        val res = JSONObject(data)
        // optInt yields 0 when pz_ctr is missing or not a number, so such a reply sets the stored
        // count to 0.
        val pzCtr = res.optInt("pz_ctr")
        AppConfig.photoCount = pzCtr
        LogUtils.e("用户拍照次数：$data > $pzCtr")
    }

    override fun onFinal() {
    }
}
