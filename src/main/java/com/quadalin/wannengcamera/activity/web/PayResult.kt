/*
 * Reads resultStatus, result and memo from the map once, at construction; a null map, or a missing
 * key, leaves that value null.
 */
package com.quadalin.wannengcamera.activity.web

/**
 * Alipay's answer: resultStatus "9000" is paid; memo tells why not.
 */
class PayResult(rawResult: Map<String, String>?) {
    private val resultStatus: String? = rawResult?.get("resultStatus")
    private val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    fun getResultStatus() = resultStatus
    fun getResult() = result

    /**
     * Each value is printed inside literal braces, e.g. resultStatus={9000}.
     */
    override fun toString() = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
