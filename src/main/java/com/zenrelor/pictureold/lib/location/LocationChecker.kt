package com.zenrelor.pictureold.lib.location

import android.content.Context
import com.zenrelor.pictureold.lib.permission.PermissionHelper

/** A location can be had when its permission is granted and the GPS is on. */
object LocationChecker {
    @JvmStatic
    fun canLocate(context: Context): Boolean =
        PermissionHelper.isGranted(context, PermissionHelper.requester.location()) && PermissionHelper.isGpsEnabled(context)
}
