/*
 * Builds a RightWaterDto for an uploaded watermark image from the wid, isSign and p fields of the
 * reply and the imageUrl given at construction. It passes that object to onResult and shows a
 * success toast. Missing fields become 0 through optInt, and errors only show a toast.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.http.httputils.HttpCallbacks.HttpCallback
import com.http.model.RightWaterDto
import org.json.JSONObject

class WatermarkUploadCallback(
    private val imageUrl: String,
    private val onResult: (RightWaterDto) -> Unit
) : HttpCallback {
    override fun onSuccess(data: String, tags: Array<out String>) {
        val res = JSONObject(data)
        val wid = res.optInt("wid")
        val isSign = res.optInt("isSign")
        val p = res.optInt("p")
        val waterDto = RightWaterDto()
        waterDto.id = wid
        waterDto.sign = isSign
        waterDto.p = p
        waterDto.imgUrl = imageUrl
        onResult.invoke(waterDto)
        ToastUtils.showShort("上传成功")
    }

    override fun onError(code: Int, e: String?, tags: Array<out String>?) {
        ToastUtils.showShort("上传失败")
    }

    override fun onFinal() {
    }
}
