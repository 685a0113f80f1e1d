package com.zenrelor.pictureold.lib.d0

import android.content.Context
import com.zenrelor.pictureold.lib.permission.PermissionHelper

/** Permission checks of the picker and the basic camera: camera and storage access, the network, and requests by type. */
class f_2 {
    companion object a {
        @JvmStatic
        fun j(context: Context): Boolean = PermissionHelper.isGranted(context, c())

        /** The groups j checks: the camera to shoot, storage to save. */
        @JvmStatic
        fun c(): Array<String> = PermissionHelper.requester.camera() + PermissionHelper.requester.storage()

        @JvmStatic
        fun l(context: Context): Boolean = j(context)

        @JvmStatic
        fun k(context: Context): Boolean = common.net.NetworkUtils.isNetworkAvailable(context)

        @JvmStatic
        fun r(context: Context, type: Int, callback: (Boolean) -> Unit) = PermissionHelper.requestPermission(context, type, callback)
    }
}
