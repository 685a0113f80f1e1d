package com.quadalin.wannengcamera.activity.web

import com.google.gson.annotations.SerializedName

/**
 * A WeChat pay order as the server creates it: the fields of the pay request.
 */
data class PayOrderEntity(var data: Order = Order()) {
    data class Order(
        var appid: String = "",
        var partnerid: String = "",
        var prepayid: String = "",
        var noncestr: String = "",
        var timestamp: Long = 0,
        @SerializedName("package") var packageX: String = "",
        var sign: String = ""
    )
}
