package com.zenrelor.pictureold.lib.d0

import android.content.Context
import com.zenrelor.pictureold.lib.permission.PermissionHelper

/** Permission checks of the picker and the basic camera: camera and storage access, the network, and requests by type. */
class PermissionChecks {
    companion object {
        @JvmStatic
        fun hasCameraAndStorage(context: Context): Boolean = PermissionHelper.isGranted(context, cameraStoragePermissions())

        /** The groups hasCameraAndStorage checks: the camera to shoot, storage to save. */
        @JvmStatic
        fun cameraStoragePermissions(): Array<String> = PermissionHelper.requester.camera() + PermissionHelper.requester.storage()

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean = common.net.NetworkUtils.isNetworkAvailable(context)

        @JvmStatic
        fun requestPermission(context: Context, type: Int, callback: (Boolean) -> Unit) = PermissionHelper.requestPermission(context, type, callback)
    }
}
