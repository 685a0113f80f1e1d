/*
 * Turns an HTTP request outcome into a Boolean: the callback gets true on success and false on
 * error, and onFinal does nothing.
 */
package com.quadalin.wannengcamera.utils

import com.http.httputils.HttpCallbacks

class BoolResultCallback(private val callback: (Boolean) -> Unit) : HttpCallbacks.HttpCallback {
    override fun onError(code: Int, e: String?, tags: Array<String?>?) {
        callback(false)
    }

    override fun onFinal() {}

    override fun onSuccess(data: String?, tags: Array<String?>?) {
        callback(true)
    }
}
