/*
 * Permission-result callback: it sets PrefsStore key 3 whenever PermissionHelper reports the
 * permissions held, whatever the granted flag says, and runs the listener only when the result is
 * granted.
 */
package com.quadalin.wannengcamera.utils

import android.app.Activity
import com.zenrelor.pictureold.lib.permission.PermissionHelper

class CameraPermissionCallback(
    private val activity: Activity,
    private val listener: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (PermissionHelper.hasPermissions(activity))
            PrefsStore.getInstance(activity).putBoolean(3, true)
        if (granted)
            listener.invoke()
    }
}
