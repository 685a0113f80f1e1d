package com.bytedance.ads.convert.events

import tracking.core.event.report.model.ReportEvent
import org.json.JSONObject

object ConvertTracker {

    /**
     * 上报购买行为
     * @param contentType 商品类型
     * @param contentName 商品名称
     * @param contentId 商品 ID
     * @param contentNumber 数量
     * @param paymentChannel 支付方式
     * @param currency 币种
     * @param isSuccess 是否成功
     * @param currencyAmount 总价
     */
    @JvmStatic
    fun trackPurchase(
        contentType: String,
        contentName: String,
        contentId: String,
        contentNumber: Int,
        paymentChannel: String,
        currency: String,
        isSuccess: Boolean,
        currencyAmount: Int
    ) {
        val props = JSONObject()
        with(props) {
            put("content_type", contentType)
            put("content_name", contentName)
            put("content_id", contentId)
            put("content_num", contentNumber)
            put("payment_channel", paymentChannel)
            put("currency", currency)
            // Purchase reports is_success as the string "yes" or "no", not as a boolean.
            put("is_success", if (isSuccess) "yes" else "no")
            put("currency_amount", currencyAmount)
        }
        with(ReportEvent("purchase")) {
            extra = null
            params = props
            send("Convert:Purchase")
        }
    }

    /**
     * 上报注册行为
     * @param registerMethod 注册方式
     * @param isSuccess 是否成功
     */
    @JvmStatic
    fun trackRegister(registerMethod: String, isSuccess: Boolean) {
        val props = JSONObject()
        with(props) {
            put("method", registerMethod)
            // Register reports is_success as a JSON boolean, unlike purchase.
            put("is_success", isSuccess)
        }
        with(ReportEvent("register")) {
            extra = null
            params = props
            send("Convert:Register")
        }
    }

    /**
     * 上报自定义事件
     * @param eventName 事件名
     * @param extraParams 事件参数
     */
    @JvmStatic
    fun trackEvent(eventName: String, extraParams: JSONObject) {
        with(ReportEvent(eventName)) {
            extra = null
            // The caller's JSONObject is assigned directly, with no copy made here.
            params = extraParams
            // The send tag is "Convert:" plus the event name, e.g. "Convert:login".
            send("Convert:$eventName")
        }
    }
}
