/*
 * Reports an HTTP result as a Boolean, true from onSuccess and false from onError, and ignores
 * onFinal and the response body.
 */
package com.quadalin.wannengcamera.utils

import com.http.httputils.HttpCallbacks

class BoolResultCallbackAlt(private val callback: (Boolean) -> Unit) : HttpCallbacks.HttpCallback {
    override fun onError(code: Int, e: String?, tags: Array<String?>?) {
        callback(false)
    }

    override fun onFinal() {}

    override fun onSuccess(data: String?, tags: Array<String?>?) {
        callback(true)
    }
}
