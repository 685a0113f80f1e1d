/*
 * Only when the result is 1 does it initialise the SDK configuration, run the listener and then
 * store true under preference key 15. Any other result does nothing.
 */
package com.quadalin.wannengcamera.utils

import android.content.Context

class PermissionResultCallback(private val context: Context, private val listener: () -> Unit) : (Int) -> Unit {

    override fun invoke(result: Int) {
        if (result == 1) {
            SdkConfigUtils.acceptAndInit(context)
            listener()
            PrefsStore.getInstance(context).putBoolean(15, true)
        }
    }

}
