/*
 * Turns an authorization reply into one callback. On success it passes the parsed Authorize with
 * an empty message; on error it passes null with the error text.
 */
package com.quadalin.wannengcamera.utils

import com.http.httputils.HttpCallbacks.HttpCallback
import com.http.model.Authorize
import com.google.gson.Gson

class AuthorizeCallback(
    private val onResult: (Authorize?, String?) -> Unit
) : HttpCallback {

    override fun onSuccess(data: String?, tags: Array<out String>?) {        val model = Gson().fromJson(data, Authorize::class.java)
        onResult(model, "")
    }

    override fun onError(code: Int, e: String, tags: Array<out String>?) {
        onResult(null, e)
    }

    override fun onFinal() {
    }
}
