/*
 * Parses a RightWaterDto list from a recognition reply and passes it to onResult only when it is
 * non-empty. An empty list instead shows a toast asking for another image, and errors show a
 * different toast. onFinal dismisses the activity's loading dialog.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.http.httputils.HttpCallbacks.HttpCallback
import com.http.model.RightWaterDto
import com.utils.toolbox.baseUi.BaseActivity
import com.google.gson.Gson

class RecognitionCallback(
    private val onResult: (ArrayList<RightWaterDto>) -> Unit,
    private val activity: BaseActivity<*>,
) : HttpCallback {
    override fun onSuccess(data: String?, tags: Array<out String>?) {
        // The TypeToken subclass supplies the generic List type that Gson needs to build the
        // elements as RightWaterDto.
        val dataList = Gson().fromJson(data, RightWaterDtoListType().type) as ArrayList<RightWaterDto>
        if (dataList.size > 0) {
            onResult(dataList)
        } else {
            ToastUtils.showShort("请更换图片后重试或联系客服处理")
        }
        LogUtils.e("onSuccess $dataList > $data")
    }

    override fun onError(code: Int, e: String?, tags: Array<out String>?) {
        ToastUtils.showShort("图片识别失败，请更换图片后重试")
        LogUtils.e("onSuccess $e")
    }

    override fun onFinal() {
        activity.dismissLoadingDialog()
    }
}
