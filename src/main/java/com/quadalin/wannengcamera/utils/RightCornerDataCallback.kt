/*
 * Loads the lower-right data list. The reply's res field is decoded with ResponseCipher.decoder,
 * parsed as a RightWaterDto list and passed to onResult. Errors are only logged, so onResult is
 * not called for them, and onFinal dismisses the activity's loading dialog.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.LogUtils
import com.http.httputils.HttpCallbacks.HttpCallback
import com.http.model.RightWaterDto
import com.utils.toolbox.baseUi.BaseActivity
import com.google.gson.Gson
import org.json.JSONObject

class RightCornerDataCallback(
    private val onResult: (List<RightWaterDto>) -> Unit,
    private val activity: BaseActivity<*>
) : HttpCallback {
    override fun onSuccess(data: String, tags: Array<out String>) {
        val result = JSONObject(data)
        val res = result.optString("res")
        var decryptedJson = ResponseCipher.decoder.decode(res)
        val dataList = Gson().fromJson(decryptedJson, RightCornerDataType().type) as ArrayList<RightWaterDto>
        onResult(dataList)
        LogUtils.e("右下角数据：$dataList")
    }

    override fun onError(code: Int, e: String?, tags: Array<out String>?) {
        LogUtils.e("右下角数据：$e")
    }

    override fun onFinal() {
        activity.dismissLoadingDialog()
    }
}
