/*
 * Parses an ActivityBean from a successful reply and, depending on its status, passes exp_time as
 * a Long to onExpire. For status 2 it also shows ActivityDialog on the given activity. Errors and
 * the final hook do nothing.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.base.BaseDialogFragment
import com.quadalin.wannengcamera.dialog.ActivityDialog
import com.http.httputils.HttpCallbacks.HttpCallback
import com.http.model.ActivityBean
import com.utils.toolbox.baseUi.BaseActivity
import com.google.gson.Gson

class ActivityExpiryCallback(
    private val onExpire: (Long) -> Unit,
    private val activity: BaseActivity<*>,
) : HttpCallback {
    override fun onSuccess(data: String?, tags: Array<out String>?) {
        val model = Gson().fromJson(
            data, ActivityBean::class.java
        )
        // Status 1 only reports the expiry. Status 2 shows the dialog first and then reports it.
        // Any other status does nothing, so onExpire is not called.
        when (model.status) {
            1 -> onExpire.invoke(model.exp_time.toLong())
            2 -> {
                val fragment: BaseDialogFragment = ActivityDialog(activity)
                val fm = activity.supportFragmentManager
                fragment.show(fm, "activityDialog")
                onExpire.invoke(model.exp_time.toLong())
            }
        }
    }

    override fun onError(code: Int, e: String?, tags: Array<out String>?) {
    }

    override fun onFinal() {
    }
}
