/*
 * A callback that ignores success, error and the final hook, for requests whose result the caller
 * does not use.
 */
package com.quadalin.wannengcamera.utils

import com.http.httputils.HttpCallbacks.HttpCallback

class NoOpCallback : HttpCallback {
    override fun onSuccess(data: String?, tags: Array<out String?>?) {
    }

    override fun onError(code: Int, e: String?, tags: Array<out String?>?) {
        // 错误静默忽略
    }

    override fun onFinal() {
    }

}
